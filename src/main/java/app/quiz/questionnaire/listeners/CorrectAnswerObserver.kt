package app.quiz.questionnaire.listeners

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.Answer

/**
 * Highlights the answer item when it is correct and the correct answer should be shown.
 */
class CorrectAnswerObserver(
    private val holder: AnswersAdapter.AnswerViewHolder,
    private val answer: Answer
) : Observer<Boolean> {
    override fun onChanged(shouldShowCorrect: Boolean) {
        // The value must be a non-null Boolean. When it is true, only the correct answer's row
        // changes background. Other rows are left as they are.
        if (shouldShowCorrect) {
            if (answer.isCorrect) {
                holder.binding.rootLayout.setBackgroundResource(R.drawable.answer_correct_background)
            }
        }
    }
}
