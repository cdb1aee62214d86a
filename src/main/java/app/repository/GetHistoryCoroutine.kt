/*
 * Builds a cold flow that fetches the user's history once a token is available and emits a single
 * DataState built from the response. safeApiCall runs the service call on the repository's IO
 * dispatcher, and ApiResponseHandler turns that call result into a state carrying the GetHistory
 * request. Every collection repeats the token lookup and the fetch.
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
import com.obsavo.commoncoolture.model.UserHistory
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetHistoryCoroutine(
    private val repository: HistoryRepository,
    private val params: RemoteRequest.GetHistory
) {

    operator fun invoke(): Flow<DataState<List<UserHistory>>?> {

        return flow {

            // Only the Success or Failure outcome matters here; the token is not passed to the
            // service call.
            when(val token = getToken()) {
                is Result.Success -> {

                    val history = safeApiCall(repository.ioDispatcher) { repository.historyService.getUserHistory() }

                    // The anonymous handler is bound to params, so both the result and the mapped
                    // data refer to the same request.
                    val result = object: ApiResponseHandler<List<UserHistory>>(
                        response = history,
                        remoteRequest = params
                    ) {

                        override suspend fun handleData(data: List<UserHistory>): DataState<List<UserHistory>> {
                            return data.mapResponse(params)
                        }

                    }.getResult()

                    emit(result)

                }

                is Result.Failure -> {
                    // On a missing token the service is never called; a "Logout user." message
                    // with no header is emitted in place of history.
                    emit(showMessage<List<UserHistory>>(
                        data = "Logout user.",
                        header = UiComponent.None,
                        remoteRequest = params
                    ))
                }

            }

        }

    }

}
