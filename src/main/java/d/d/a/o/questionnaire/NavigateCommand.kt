/*
 * Runs a navigation step against the questionnaire activity, passing it the navController the
 * activity holds at call time, which NavigationObserver assigns.
 */
package d.d.a.o.questionnaire

import androidx.navigation.NavController
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity

class NavigateCommand(
    private val activity: QuestionnaireActivity
) : ((NavController, QuestionnaireActivity) -> Unit) -> Unit {
    override fun invoke(command: (NavController, QuestionnaireActivity) -> Unit) {
        command(activity.navController, activity)
    }
}
