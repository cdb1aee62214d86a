/*
 * Drives the questionnaire's time bar: each observed Int replaces pbTime's progress, so the bar
 * shows only the latest emission.
 */
package app.quiz.questionnaire.listeners

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment

/**
 * Each emitted value is written straight to pbTime's progress, with no scaling.
 */
internal class TimeProgressObserver(private val fragment: QuestionnaireFragment) : Observer<Int> {
    override fun onChanged(progress: Int) {
        fragment.binding.pbTime.progress = progress
    }
}
