/*
 * Connects the questionnaire fragment's blur events to BlurCommand. The command is given this
 * observer, whose public fragment field is the screen it can act on.
 */
package app.quiz.questionnaire.listeners

import androidx.lifecycle.Observer
import app.core.extensions.handleEvent
import app.util.OneShot
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment

/**
 * Handles observing changes to the data.
 */
class BlurEventObserver(
    val fragment: QuestionnaireFragment
) : Observer<OneShot<Unit>> {

    /**
     * The value must be a OneShot. Each emission passes a fresh BlurCommand to handleEvent.
     */
    override fun onChanged(event: OneShot<Unit>) {
        event.handleEvent(BlurCommand(this))
    }
}
