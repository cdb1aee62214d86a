/*
 * Turns each MainDestinations value it observes into a screen change from MainActivity. AuthDest
 * launches AuthActivity, and QuizDest starts QuestionnaireActivity with extras written by
 * QuizArgsBundler. MainDest does nothing, so the activity stays as it is.
 */
package app.main.observers

import androidx.lifecycle.Observer
import app.core.extensions.launchActivity
import app.core.extensions.startActivityWithExtras
import com.obsavo.commoncoolture.model.domain.MainDestinations
import com.obsavo.commoncoolture.view.auth.AuthActivity
import com.obsavo.commoncoolture.view.main.MainActivity
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity

class DestinationObserver(private val activity: MainActivity) : Observer<MainDestinations> {
    override fun onChanged(destination: MainDestinations) {
        when (destination) {
            is MainDestinations.AuthDest -> activity.launchActivity(AuthActivity::class.java)
            is MainDestinations.MainDest -> Unit
            is MainDestinations.QuizDest -> {
                activity.startActivityWithExtras(
                    QuestionnaireActivity::class.java,
                    QuizArgsBundler(destination)
                )
            }
        }
    }
}
