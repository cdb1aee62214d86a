package d.d.a.o.questionnaire

/**
 * Listener interface for swipe events.
 */
interface HorizontalSwipeListener {
    fun goToNextQuestion()
}
