/*
 * Draws one progress cell per quiz question, colouring each cell by its QuestionItemState:
 * inactive, answered, skipped or active. Lists arrive through submitList, and QuizItemDiffCallback
 * decides which cells rebind.
 */
package app.quiz.questionnaire.listeners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyBinding
import app.core.extensions.setBackgroundColorRes
import app.questionnaire.QuestionItemState
import app.questionnaire.QuizState
import com.obsavo.commoncoolture.R

/**
 * Adapter for the list of progress items.
 */
class ProgressAdapter : ListAdapter<QuizState, RecyclerView.ViewHolder>(QuizItemDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProgressViewHolder) {
            val quizState = getItem(position)

            // Each state handled here sets the cell's colour on every bind, which overwrites the
            // colour a recycled cell had for its previous question.
            when (quizState.questionState) {
                is QuestionItemState.InactiveItemState -> {
                    holder.binding.root.setBackgroundColorRes(R.color.whiteOpacity30)
                }
                is QuestionItemState.AnsweredItemState -> {
                    holder.binding.root.setBackgroundColorRes(R.color.caribbeanGreen)
                }
                is QuestionItemState.SkippedItemState -> {
                    holder.binding.root.setBackgroundColorRes(R.color.torchRed)
                }
                is QuestionItemState.ActiveItemState -> {
                    holder.binding.root.setBackgroundColorRes(R.color.white)
                }
            }
        }
    }

    /**
     * Each cell is an inflated EmptyBinding whose root alone carries the colour; attachToRoot is
     * false since RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ProgressViewHolder(
            EmptyBinding.inflate(layoutInflater, parent, false)
        )
    }

    /**
     * Holds the binding so onBindViewHolder can reach the root view.
     */
    class ProgressViewHolder(
        val binding: EmptyBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
