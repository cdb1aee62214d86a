/*
 * Resumes a waiting coroutine with ApiResult.Error when a Play Services task fails, passing the
 * exception message or an empty string.
 */
package app.repository

import app.util.ApiResult
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ErrorFailureListener(
    val continuation: Continuation<ApiResult<Nothing>>
): OnFailureListener {
    override fun onFailure(ex: Exception) {
        continuation.resume(ApiResult.Error(message = ex.message ?: ""))
    }
}
