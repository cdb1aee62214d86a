/*
 * Holds the dependencies the registration steps read and exposes registration as a Flow. execute
 * builds a cold flow that runs RegistrationExecuteCoroutine against this use case on each
 * collection. That coroutine calls back into registerUser once the Firebase account exists.
 * registerUser posts a NewUserRequest through safeApiCall on ioDispatcher and maps the outcome
 * with ApiResponseHandler.
 */
package app.repository

import app.core.safeApiCall
import app.core.mapResponse
import app.data.dto.NewUserRequest
import app.data.network.util.ApiResponseHandler
import app.data.repository.UserService
import app.prefs.TokenStore
import app.state.DataState
import d.d.a.p.auth.AuthEvent
import com.obsavo.commoncoolture.model.User
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegistrationUseCase(
    val firebaseAuth: FirebaseAuth,
    val userService: UserService,
    val userPreferences: TokenStore,
    val ioDispatcher: CoroutineDispatcher
) {

    suspend fun registerUser(id: String, email: String, username: String): DataState<User>? {
        val apiResult = safeApiCall(ioDispatcher) {
            userService.createUser(NewUserRequest(id, email, username))
        }

        val registrationResultMapper =
            object : ApiResponseHandler<User>(
                response = apiResult,
                remoteRequest = null
            ) {
                override suspend fun handleData(data: User): DataState<User> {
                    // No state event is attached here, because the caller builds its own response
                    // from the result.
                    return data.mapResponse(null)
                }
            }

        return registrationResultMapper.getResult()
    }

    fun execute(event: AuthEvent.RegisterEvent): Flow<DataState<Unit>> =
        flow { RegistrationExecuteCoroutine(this@RegistrationUseCase, event)(this) }
}
