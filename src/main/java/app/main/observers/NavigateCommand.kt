package app.main.observers

import android.content.Context
import androidx.navigation.NavController
import com.obsavo.commoncoolture.view.main.MainActivity

/**
 * Runs a navigation command against the host activity's NavController, which is looked up fresh on
 * each call.
 */
class NavigateCommand(private val host: MainActivity) :
    (NavController.(Context) -> Unit) -> Unit {
    override fun invoke(command: NavController.(Context) -> Unit) {
        // The command gets the NavController as its receiver and the activity as its Context.
        val navController = host.navController
        command.invoke(navController, host)
    }
}
