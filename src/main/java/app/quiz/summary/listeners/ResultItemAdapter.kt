/*
 * Shows quiz results as numbered frames, coloured by whether each question was answered;
 * QuizItemDiffCallback matches rows by question uuid, so a submitted list updates only the entries
 * that changed.
 */
package app.quiz.summary.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import app.questionnaire.QuestionItemState
import app.questionnaire.QuizState
import app.quiz.questionnaire.listeners.QuizItemDiffCallback
import com.obsavo.commoncoolture.R

internal class ResultItemAdapter :
        ListAdapter<QuizState, RecyclerView.ViewHolder>(QuizItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder) {
            // onCreateViewHolder only builds ResultItemViewHolder, so this check holds for every
            // holder this adapter creates.
            if (this is ResultItemViewHolder) {
                val quizState = getItem(position)
                // Answered items get a green frame, all others a red one.
                if (quizState.questionState == QuestionItemState.AnsweredItemState) {
                    binding.textView.setBackgroundResource(R.drawable.green_frame_background)
                    // Labels are one-based: the item at position 0 shows 1, and position 4 shows
                    // 5.
                    binding.textView.text = (position + 1).toString()
                } else {
                    binding.textView.setBackgroundResource(R.drawable.red_frame_background)
                    binding.textView.text = (position + 1).toString()
                }
            }
        }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView adds the holder's view itself.
        return ResultItemViewHolder(
                SingleTextBinding.inflate(layoutInflater, parent, false)
        )
    }

    class ResultItemViewHolder(val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root)
}
