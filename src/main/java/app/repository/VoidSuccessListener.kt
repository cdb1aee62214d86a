/*
 * Resumes a waiting coroutine with ApiResult.Success holding Unit when a Play Services task with
 * no result value succeeds; the Void argument is ignored.
 */
package app.repository

import app.util.ApiResult
import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class VoidSuccessListener(
    val continuation: Continuation<ApiResult<Unit>>
): OnSuccessListener<Void?> {
    override fun onSuccess(result: Void?) {
        continuation.resume(ApiResult.Success(data = Unit))
    }
}
