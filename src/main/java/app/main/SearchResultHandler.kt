/*
 * Turns a search result into one page on MainViewModel and forwards its message. Each handler is
 * built for one request and clears that request. A null result returns at once.
 */
package app.main

import app.state.DataState
import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.model.Rank
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel

class SearchResultHandler(private val viewModel: MainViewModel, private val stateEvent: RemoteRequest.Search) {

    operator fun invoke(result: DataState<List<Rank>>?) {
        result ?: return

        result.data?.let { results ->
            viewModel._isLoading.value = true

            // All results are shown as one page. For example, 5 players gives page 0, totalItems
            // 5 and totalPages 1.
            val resultsPage = Page(
                    page = 0,
                    totalItems = results.size,
                    totalPages = 1,
                    list = results.toMutableList()
            )

            // setPage replaces the whole page, unlike handlePage, which appends to the rows
            // already shown.
            viewModel.setPage(resultsPage)
        }

        result.stateMessage?.let { message ->
            viewModel.addStateMessage(message)
        }

        // The event removed is the constructor's, not the one in the result.
        result.stateEvent?.let {
            viewModel.removeStateEvent(stateEvent)
        }
    }
}
