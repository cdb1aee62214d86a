/*
 * Applies a user result to MainViewModel: the user goes to mutableUser, any message is queued, and
 * the GetUser request is cleared.
 */
package app.main

import app.state.DataState
import com.obsavo.commoncoolture.model.User
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel

class UserResultHandler(private val viewModel: MainViewModel, private val stateEvent: RemoteRequest.GetUser) {

    operator fun invoke(result: DataState<User>?) {
        // A null result returns before anything is changed.
        result ?: return

        result.data?.let { user ->
            viewModel.mutableUser.value = user
        }

        result.stateMessage?.let { message ->
            viewModel.addStateMessage(message)
        }

        // Only whether result.stateEvent is present matters; the event removed is always the one
        // this handler was built with.
        result.stateEvent?.let {
            viewModel.removeStateEvent(stateEvent)
        }
    }

}
