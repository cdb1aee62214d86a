/*
 * Loads one page of ranks for the rank type kept in preferences, but only after the token lookup
 * succeeds. The call runs through safeApiCall on the repository's dispatcher. ApiResponseHandler
 * turns the result into one DataState, which is emitted to the collector.
 */
package app.repository

import app.core.getToken
import app.core.safeApiCall
import app.core.showMessage
import app.core.mapResponse
import app.data.network.util.ApiResponseHandler
import app.main.RemoteRequest
import app.state.DataState
import app.util.Result
import com.obsavo.commoncoolture.model.UiComponent
import com.obsavo.commoncoolture.model.Page
import kotlinx.coroutines.flow.FlowCollector

class RankFetchCoroutine(
    private val repository: RankRepository,
    private val stateEvent: RemoteRequest.GetPage,
) {

    suspend operator fun invoke(collector: FlowCollector<DataState<Page>?>) {
        getToken().also {
            if (it is Result.Success) {
                val apiResult = safeApiCall(repository.ioDispatcher) {
                        // The rank type is read from preferences on every invocation, so a changed
                        // setting applies to the next page request.
                        repository.service.getRank(
                            repository.searchPreferences.getRankType(),
                            stateEvent.pageNumber
                        )
                    }
                object : ApiResponseHandler<Page>(
                    response = apiResult,
                    remoteRequest = stateEvent
                ) {
                    override suspend fun handleData(data: Page) =
                        data.mapResponse(stateEvent)
                }.getResult().also { collector.emit(it) }

            } else if (it is Result.Failure) {
                // A failed token lookup skips the request and emits only this message.
                collector.emit(showMessage<Page>("Logout user.", UiComponent.None, stateEvent))
            }
        }
    }
}
