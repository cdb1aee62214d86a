package d.d.a.o.questionnaire

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Swipe gesture listener.
 *
 * @property horizontalSwipeListener a HorizontalSwipeListener
 *
 * @constructor Creates a [SwipeGestureListener] instance.
 */
class SwipeGestureListener(val horizontalSwipeListener: HorizontalSwipeListener) :
    GestureDetector.SimpleOnGestureListener() {

    /**
     * Returning true here is required: otherwise GestureDetector ignores the rest of the gesture
     * and onFling is never called.
     */
    override fun onDown(event: MotionEvent): Boolean {
        return true
    }

    /**
     * Listens for fling events and implements the navigation to next question depending on the direction.
     *
     * @param event1 MotionEvent with starting coordinates
     * @param event2 MotionEvent with ending coordinates
     * @param velocityX x position velocity
     * @param velocityY y position velocity
     *
     * @return Boolean
     */
    override fun onFling(event1: MotionEvent, event2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val diffX = event2.x - event1.x
        val diffY = event2.y - event1.y

        var result = false

        // The result is true only for a mostly horizontal movement of more than 100 px at more
        // than 100 px/s.
        if (Math.abs(diffX) > Math.abs(diffY)) {
            if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                result = true
            }
        }

        // Only a leftward swipe past the thresholds calls goToNextQuestion.
        if (!result || diffX > 0) {
            // Swiping right triggers no navigation.
        } else {
            horizontalSwipeListener.goToNextQuestion()
        }

        return result
    }

    companion object {
        /**
         * Both thresholds are raw pixels and pixels per second, not density-independent units.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
