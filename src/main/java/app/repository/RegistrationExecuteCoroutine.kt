/*
 * Runs the registration for one RegisterEvent and emits a single DataState. It creates the
 * Firebase account through CreateUserCoroutine on the IO dispatcher, saves the new user's ID
 * token, then registers the user with the backend through useCase.registerUser. If the backend
 * returns no data, the new Firebase account is deleted and the backend message is shown in a
 * snackbar. A failed account creation shows its own message in a snackbar instead.
 */
package app.repository

import app.core.showMessage
import app.core.mapResponse
import app.state.DataState
import app.util.Result
import app.util.safeFirebaseCall
import com.obsavo.commoncoolture.model.UiComponent
import d.d.a.p.auth.AuthEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class RegistrationExecuteCoroutine(
    private val useCase: RegistrationUseCase,
    private val params: AuthEvent.RegisterEvent
) {
    suspend operator fun invoke(collector: FlowCollector<DataState<Unit>>) {
        val email = params.email
        val password = params.password
        val username = params.username

        val resultFromCreate =
            withContext(useCase.ioDispatcher) {
                safeFirebaseCall { CreateUserCoroutine(useCase, email, password).invoke() }
            }

        when(resultFromCreate) {
            is Result.Success -> {

                // A missing user or uid falls back to an empty string, and that value is still
                // sent to the backend.
                val userId = resultFromCreate.data?.user?.uid ?: ""
                val token = resultFromCreate.data?.user?.getIdToken(false)?.result?.token ?: ""

                useCase.userPreferences.saveToken(token)

                val backendResult = useCase.registerUser(userId, email, username)

                // A null backendResult, or one whose data is null, counts as a failed backend
                // registration.
                if (backendResult?.data != null) {
                    collector.emit(Unit.mapResponse(params))
                } else {
                    // Backend registration failed: remove the account created before
                    withContext(useCase.ioDispatcher) {
                        DeleteUserCoroutine(useCase).invoke()
                    }
                    val errorMessage =  backendResult?.stateMessage?.response?.message ?: ""
                    collector.emit(showMessage(errorMessage, UiComponent.SnackBar, params))

                }

            }
            is Result.Failure -> {
                collector.emit(showMessage(resultFromCreate.message, UiComponent.SnackBar, params))
            }
        }

    }
}
