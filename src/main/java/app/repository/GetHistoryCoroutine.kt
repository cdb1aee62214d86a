package app.repository

import app.core.buildDataState
import app.core.getToken
import app.core.mapResponse
import app.core.withDispatcher
import app.data.network.util.ApiResponseHandler
import app.main.RemoteRequest
import app.util.Result
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetHistoryCoroutine(
    private val repository: HistoryRepository,
    private val params: RemoteRequest.GetHistory
) {

    /**
     * Cold flow: each collection fetches the token and the history again.
     */
    suspend operator fun invoke(): Flow<Any?> {

        return flow {

            when(val token = getToken()) {
                is Result.Success -> {

                    // The request runs on ioDispatcher; the result is emitted afterwards, outside
                    // it, to keep the flow's collector context.
                    val history = withDispatcher(repository.ioDispatcher) { repository.historyService.getUserHistory() }

                    val result = object: ApiResponseHandler<List<DisplayQuestion>>(
                        response = history,
                        remoteRequest = params
                    ) {

                        // The same params object is used both to build the handler and to map the
                        // list.
                        override suspend fun handleData(data: List<DisplayQuestion>): Any {
                            return data.mapResponse(params)
                        }

                    }.getResult()

                    emit(result)

                }

                is Result.Failure -> {
                    buildDataState(
                        data = "Logout user.",
                        header = UiComponent.None,
                        remoteRequest = params
                    )
                }

            }

        }

    }

}
