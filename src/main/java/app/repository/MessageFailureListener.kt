/*
 * On a Play Services task failure, resumes the suspended coroutine with ApiResult.Error holding
 * the exception message, or an empty string.
 */
package app.repository

import app.util.ApiResult
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MessageFailureListener(
    val continuation: Continuation<ApiResult<Nothing>>
): OnFailureListener {
    override fun onFailure(ex: Exception) {
        continuation.resume(ApiResult.Error(message = ex.message ?: ""))
    }
}
