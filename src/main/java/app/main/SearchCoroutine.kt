package app.main

import app.state.DataState
import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.model.User
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel

class SearchCoroutine(private val viewModel: MainViewModel, private val stateEvent: RemoteRequest.Search) {

    operator fun invoke(result: DataState<List<User>>?) {
        result ?: return

        result.data?.let { results ->
            viewModel.mutableIsLoading.value = true

            // All results are shown as one page. For example, 5 users gives pageNumber 0, maxPages
            // 5 and listSize 1.
            val resultsPage = Page(
                    pageNumber = 0,
                    maxPages = results.size,
                    listSize = 1,
                    itemList = results.toMutableList()
            )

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
