package app.quiz.questionnaire.listeners

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment

/**
 * Each emitted value is written straight to pbTime's progress, with no scaling.
 */
internal class ProgressObserver(private val fragment: QuestionnaireFragment) : Observer<Int> {
    override fun onChanged(integer: Int) {
        fragment.binding.pbTime.progress = integer
    }
}
