/*
 * Shows the current question's answers in a RecyclerView. Each view holder carries the view model
 * and lifecycle owner. Every bind installs a fresh click listener and a fresh observer of
 * mutableShowCorrect for the answer now shown, so a recycled row reacts only for its current
 * answer.
 */
package app.quiz.questionnaire.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnswerBaseBinding
import com.obsavo.commoncoolture.model.Answer
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel

/**
 * Adapter for the list of answers.
 */
class AnswersAdapter(
    private val viewModel: QuestionsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<Answer, RecyclerView.ViewHolder>(AnswerDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnswerViewHolder) {
            val answer = getItem(position)

            with(holder.binding) {
                answerContent.text = answer.content
                // A new listener per bind captures this holder and answer, replacing the one set
                // for the previously shown answer.
                root.setOnClickListener(AnswerClickListener(holder, answer))
                // Ties the correct-answer highlight to mutableShowCorrect while the holder shows this
                // answer and its lifecycleOwner is alive; the previous answer's observer goes.
                holder.correctAnswerObserver?.let { holder.viewModel.mutableShowCorrect.removeObserver(it) }
                holder.correctAnswerObserver = CorrectAnswerObserver(holder, answer)
                holder.viewModel.mutableShowCorrect.observe(holder.lifecycleOwner, holder.correctAnswerObserver!!)
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return AnswerViewHolder(
            AnswerBaseBinding.inflate(layoutInflater, parent, false),
            viewModel,
            lifecycleOwner
        )
    }

    class AnswerViewHolder(
        val binding: AnswerBaseBinding,
        val viewModel: QuestionsViewModel,
        val lifecycleOwner: LifecycleOwner
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The observer registered for the answer last bound; null until the first bind.
         */
        var correctAnswerObserver: CorrectAnswerObserver? = null
    }
}
