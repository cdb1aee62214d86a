/*
 * Reacts to one-shot register navigation events. LOGIN goes back to the login screen, and
 * REGISTERED opens MainActivity as a fresh task.
 */
package app.ui.auth

import android.content.Intent
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.view.auth.RegisterFragment
import com.obsavo.commoncoolture.view.main.MainActivity
import com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel
import app.util.OneShot

class RegisterNavigationObserver(private val fragment: RegisterFragment) :
    Observer<OneShot<RegisterViewModel.RegisterState>> {
    override fun onChanged(event: OneShot<RegisterViewModel.RegisterState>?) {
        // Each navigation event is consumed only once
        val state = event?.let { if (it.consumed.compareAndSet(false, true)) it.value else null }
        // compareAndSet succeeds for only one caller. When LiveData redelivers the same event to a
        // new observer, state is null and the else branch does nothing.
        when (state) {
            RegisterViewModel.RegisterState.LOGIN -> {
                fragment.findNavController().navigate(
                    R.id.action_registerFragment_to_loginFragment,
                    null,
                    null
                )
            }
            RegisterViewModel.RegisterState.REGISTERED -> {
                // Nothing is started when the fragment has no activity.
                fragment.activity?.let { activity ->
                    activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                        // Clearing the task keeps the register and login screens off the back
                        // stack.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                }
            }
            else -> {}
        }
    }
}
