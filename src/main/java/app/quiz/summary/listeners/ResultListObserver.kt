/*
 * On each quiz state list, rebuilds the result grid's layout manager from the list size, attaches
 * the fragment's adapter and submits the list to it.
 */
package app.quiz.summary.listeners

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.util.CustomGridLayoutManager
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment
import app.questionnaire.QuizState

internal class ResultListObserver(private val fragment: QuizResultFragment) :
        Observer<ArrayList<QuizState>> {
    override fun onChanged(list: ArrayList<QuizState>) {
        val questionCount = list.size

        fragment.binding.quizResultRecyclerView.also {
            // Rebuilt on every emission; a list of eight states passes 8 as questionCount.
            it.layoutManager = CustomGridLayoutManager(fragment.requireActivity(), questionCount)
            it.adapter = fragment.resultItemAdapter
            it.isNestedScrollingEnabled = false
        }

        fragment.resultItemAdapter.submitList(list)
    }
}
