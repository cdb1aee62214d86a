package app.main.observers

import androidx.navigation.NavController
import com.obsavo.commoncoolture.view.main.MainActivity

/**
 * Runs a navigation command against the host activity's NavController, which is looked up fresh on
 * each call.
 */
class NavigateCommand(private val host: MainActivity) :
    (Any?) -> Unit {
    override fun invoke(command: Any?) {
        // The command must be a lambda with a NavController receiver that takes the activity; a
        // null or differently typed command fails this cast.
        val view = (command as NavController.(MainActivity) -> Unit)
        val navController = host.navController
        view.invoke(navController, host)
    }
}
