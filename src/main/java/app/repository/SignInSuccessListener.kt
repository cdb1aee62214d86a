/*
 * Bridges a successful sign-in task back into a suspended coroutine. It reads the user's ID token,
 * stores it through the repository's userPreferences, then resumes the waiting continuation with a
 * Success that wraps the AuthResult.
 */
package app.repository

import app.util.ApiResult
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SignInSuccessListener(
    val continuation: Continuation<ApiResult<AuthResult>>,
    private val repository: UserRepository
) : OnSuccessListener<AuthResult> {
    /**
     * The token (empty without a user) is saved before resuming, so it is stored once the caller
     * continues.
     */
    override fun onSuccess(authResult: AuthResult) {
        val token = authResult.user?.getIdToken(false)?.result?.token ?: ""
        repository.userPreferences.saveToken(token)
        continuation.resume(ApiResult.Success(data = authResult))
    }
}
