/*
 * Passes the response of each non-null state message to the activity's handleResponse, along with
 * the activity itself. Null messages are ignored. When handling completes, the callback clears the
 * state message in the view model.
 */
package app.main.observers

import androidx.lifecycle.Observer
import app.state.StateMessageCallback
import com.obsavo.commoncoolture.model.StateMessage
import com.obsavo.commoncoolture.view.main.MainActivity

class StateMessageObserver(private val activity: MainActivity) : Observer<StateMessage?> {
    override fun onChanged(message: StateMessage?) {
        message?.let {
            activity.handleResponse(it.response, object : StateMessageCallback {
                override fun onComplete() {
                    activity.viewModel.clearStateMessage()
                }
            }, activity)
        }
    }
}
