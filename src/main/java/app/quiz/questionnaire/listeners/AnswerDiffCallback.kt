/*
 * Tells ListAdapter how to compare answers: two items count as the same when they are equal, and
 * their contents as unchanged when their uuid values match.
 */
package app.quiz.questionnaire.listeners

import androidx.recyclerview.widget.DiffUtil
import com.obsavo.commoncoolture.model.Answer

/**
 * [DiffUtil.ItemCallback] for the list of answers.
 */
class AnswerDiffCallback : DiffUtil.ItemCallback<Answer>() {
    override fun areItemsTheSame(oldItem: Answer, newItem: Answer): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Answer, newItem: Answer): Boolean {
        return oldItem.uuid == newItem.uuid
    }
}
