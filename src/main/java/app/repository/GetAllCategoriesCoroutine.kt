/*
 * Builds a cold flow that checks for a token, then fetches all categories through safeApiCall on
 * the repository's IO dispatcher and emits one DataState. The handler object wraps the raw call
 * result together with the same request, so the emitted state stays tied to stateEvent. Nothing
 * runs until the flow is collected, and each collection repeats the token check and the network
 * call.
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
import com.obsavo.commoncoolture.model.Category
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class GetAllCategoriesCoroutine(
    private val repository: CategoryRepository,
    private val stateEvent: RemoteRequest
) {

    operator fun invoke(): Flow<DataState<List<Category>>?> {

        return flow {

            // The token value itself is not read; only whether getToken returned Success or
            // Failure decides the branch.
            when(val token = getToken()) {
                is Result.Success -> {

                    val categories = safeApiCall(repository.ioDispatcher) { repository.categoryService.getCategories() }

                    // getResult produces the emitted state, and the handleData override turns a
                    // received category list into a DataState via mapResponse.
                    val result = object: ApiResponseHandler<List<Category>>(
                        response = categories,
                        remoteRequest = stateEvent
                    ) {
                        override suspend fun handleData(data: List<Category>): DataState<List<Category>> {
                            return data.mapResponse(remoteRequest = stateEvent)
                        }

                    }.getResult()

                    emit(result)

                }

                is Result.Failure -> {
                    // Without a token no request is made; a "Logout user." message state with no
                    // header component is emitted instead.
                    emit(showMessage(
                        data = "Logout user.",
                        header = UiComponent.None,
                        remoteRequest = stateEvent)
                    )
                }
            }

        }

    }

}
