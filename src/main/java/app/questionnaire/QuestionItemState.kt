/*
 * Marks each question in the questionnaire as inactive, active, answered or skipped.
 */
package app.questionnaire

sealed class QuestionItemState {

    object InactiveItemState : QuestionItemState()

    object AnsweredItemState : QuestionItemState()

    object ActiveItemState : QuestionItemState()

    object SkippedItemState : QuestionItemState()
}
