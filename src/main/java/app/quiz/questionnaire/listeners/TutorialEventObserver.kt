/*
 * Opens the questionnaire tutorial when a one-shot event carries true. It enables the fragment's
 * tutorialCallback and makes clTutorial visible. Nothing in this observer disables the callback or
 * hides the view again.
 */
package app.quiz.questionnaire.listeners

import androidx.lifecycle.Observer
import app.util.OneShot
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment
import app.core.extensions.handleEvent
import app.core.extensions.show

internal class TutorialEventObserver(private val fragment: QuestionnaireFragment) : Observer<OneShot<Boolean>> {
    override fun onChanged(event: OneShot<Boolean>) {
        // Only a true value acts; false neither enables tutorialCallback nor shows clTutorial.
        event.handleEvent { visible ->
            visible.takeIf { it }
                ?.let {
                    // The callback flag is set before the tutorial view is shown.
                    fragment.tutorialCallback.isEnabled = true
                    fragment.binding.clTutorial.show()
                }
        }
    }
}
