/*
 * Shows each incoming state message as a snackbar on the register screen, then clears a message
 * from the view model's queue.
 */
package app.ui.auth

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.StateMessage
import com.obsavo.commoncoolture.view.auth.RegisterFragment
import app.core.extensions.showSnackbar

class RegisterStateMessageObserver(private val fragment: RegisterFragment) :
    Observer<StateMessage?> {
    override fun onChanged(stateMessage: StateMessage?) {
        // A response without a string resource falls back to the generic error_unexpected text.
        stateMessage?.let { message ->
            fragment.binding.root.showSnackbar(
                fragment.getString(
                    message.response.stringRes ?: R.string.error_unexpected
                )
            )
            // With the default index of 0, this removes the first queued message.
            fragment.viewModel.clearStateMessage()
        }
    }
}
