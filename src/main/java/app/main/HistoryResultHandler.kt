/*
 * Applies a history result to MainViewModel: it stores the list, queues any message and clears the
 * GetHistory request.
 */
package app.main

import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import app.state.DataState
import com.obsavo.commoncoolture.model.UserHistory

fun handleHistory(
    viewModel: MainViewModel,
    event: RemoteRequest.GetHistory,
    result: DataState<List<UserHistory>>?
) {
    // A null result changes nothing.
    result?.let {
        // An empty list is still stored, replacing the earlier history.
        it.data?.let { uploads ->
            viewModel._userHistory.value = uploads
        }
        it.stateMessage?.let { message ->
            viewModel.addStateMessage(message)
        }
        // The event is removed only when the result carries a stateEvent.
        result.stateEvent?.let {
            viewModel.removeStateEvent(event)
        }
    }
}
