/*
 * Fetches the current user and emits one DataState into the given collector. It calls getToken
 * first; on failure it emits a "Logout user." message with no UI component and never calls the
 * API. On success the service call runs through safeApiCall on the repository's IO dispatcher. An
 * anonymous ApiResponseHandler subclass then turns that result into the emitted DataState.
 */
package app.repository

import app.core.getToken
import app.core.safeApiCall
import app.core.showMessage
import app.core.mapResponse
import app.data.network.util.ApiResponseHandler
import app.state.DataState
import app.state.StateEvent
import app.util.Result
import com.obsavo.commoncoolture.model.UiComponent
import com.obsavo.commoncoolture.model.User
import kotlinx.coroutines.flow.FlowCollector

class GetUserCoroutine(
    private val repository: UserRepository,
    private val stateEvent: StateEvent
) {
    /**
     * The user request runs only after getToken succeeds. The emitted value is whatever the
     * handler maps, and it may be null.
     */
    suspend operator fun invoke(collector: FlowCollector<DataState<User>?>) {
        when(getToken()) {
            is Result.Success -> {
                val apiResult = safeApiCall(repository.ioDispatcher) {
                    repository.userService.getUser()
                }

                val getUserResultMapper =
                    object : ApiResponseHandler<User>(
                        response = apiResult,
                        remoteRequest = stateEvent
                    ) {
                        override suspend fun handleData(data: User): DataState<User> {
                            // Received user data is mapped with the same stateEvent this coroutine
                            // was built with.
                            return data.mapResponse(stateEvent)
                        }
                    }

                collector.emit(getUserResultMapper.getResult())
            }
            is Result.Failure -> {
                collector.emit(showMessage<User>("Logout user.", UiComponent.None, stateEvent))
            }
        }
    }

}
