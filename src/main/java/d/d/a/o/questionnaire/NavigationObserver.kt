/*
 * On each emitted question list, rebuilds the questionnaire navigation graph on the activity's
 * NavHostFragment and stores that controller in the activity.
 */
package d.d.a.o.questionnaire

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.Question
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity

class NavigationObserver(val activity: QuestionnaireActivity) : Observer<List<Question>> {
    override fun onChanged(questions: List<Question>) {
        with(activity) {
            val navigationHost =
                supportFragmentManager.findFragmentById(R.id.fragmentQuestion) as NavHostFragment
            navController = navigationHost.navController
            val navInflater = navigationHost.navController.navInflater
            val graph = navInflater.inflate(R.navigation.question_nav_graph)
            navController.setGraph(graph, null)

            with(viewModel) {
                // Navigates to questionnaireFragment only when the dispatcher holds no destination
                // yet, so an already recorded destination is kept.
                if (navigationDispatcher.destinationIdData.value == null) {
                    navigateTo(R.id.questionnaireFragment)
                }
            }

        }
    }
}
