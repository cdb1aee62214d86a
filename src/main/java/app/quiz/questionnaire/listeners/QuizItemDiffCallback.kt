/*
 * Tells DiffUtil how to compare quiz states: same row by question uuid, same content by full
 * equality.
 */
package app.quiz.questionnaire.listeners

import androidx.recyclerview.widget.DiffUtil
import app.questionnaire.QuizState

internal class QuizItemDiffCallback : DiffUtil.ItemCallback<QuizState>() {

    override fun areContentsTheSame(oldItem: QuizState, newItem: QuizState) = oldItem == newItem

    /**
     * A matching uuid marks the same row even when its state differs; areContentsTheSame then
     * decides whether it is rebound.
     */
    override fun areItemsTheSame(oldItem: QuizState, newItem: QuizState) =
            oldItem.question.uuid == newItem.question.uuid
}
