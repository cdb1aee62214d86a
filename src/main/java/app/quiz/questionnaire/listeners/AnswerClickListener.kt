/*
 * Reacts to a tap on one answer row: when the view model reports the current question answered, it
 * records the tapped answer in the user history and colours the row by whether that answer is
 * correct.
 */
package app.quiz.questionnaire.listeners

import android.view.View
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.Answer

/**
 * Handles clicks for an answer item.
 */
class AnswerClickListener(
    private val holder: AnswersAdapter.AnswerViewHolder,
    private val answer: Answer
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (holder.viewModel.isCurrentQuestionAnswered()) {
            holder.viewModel.updateUserHistory(answer)

            if (answer.isCorrect) {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.answer_correct_background)
            } else {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.answer_incorrect_background)
            }
        }
    }
}
