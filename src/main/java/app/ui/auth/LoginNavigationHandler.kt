/*
 * Turns each login state into a navigation step. REGISTER moves the fragment's navigation graph to
 * the register screen, and LOGGED_IN opens MainActivity. Because the class is a function type, it
 * can be passed wherever a (LoginState) -> Unit is expected.
 */
package app.ui.auth

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.view.auth.LoginFragment
import com.obsavo.commoncoolture.view.main.MainActivity
import com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel

class LoginNavigationHandler(private val fragment: LoginFragment) :
    (LoginViewModel.LoginState) -> Unit {
    override fun invoke(state: LoginViewModel.LoginState) {
        when (state) {
            LoginViewModel.LoginState.REGISTER -> {
                fragment.findNavController().navigate(
                    R.id.action_loginFragment_to_registerFragment,
                    null,
                    null
                )
            }
            LoginViewModel.LoginState.LOGGED_IN -> {
                // A detached fragment has no activity, and then nothing is started.
                fragment.activity?.let { activity ->
                    activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                        // NEW_TASK combined with CLEAR_TASK drops the existing task, so pressing
                        // back from MainActivity does not return to login.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }
        }
    }
}
