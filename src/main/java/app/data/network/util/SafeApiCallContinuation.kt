/*
 * Runs a suspending API call under a timeout and maps its result, or any thrown exception, to an
 * ApiResult. Each exception's message is logged to Crashlytics first.
 */
package app.data.network.util

import app.util.ApiResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

class SafeApiCallContinuation(private val block: suspend () -> Any?) {

    suspend operator fun invoke(): ApiResult<*> {
        return try {
            // The timeout is 15000 ms. If block runs longer, withTimeout throws
            // TimeoutCancellationException, which maps to CancellationError.
            withTimeout(15000L) {
                ApiResult.Success(block.invoke())
            }
        } catch (e: Throwable) {
            e.message?.let {
                FirebaseCrashlytics.getInstance().log(it)
            }
            when (e) {
                is TimeoutCancellationException -> {
                    ApiResult.CancellationError
                }
                is IOException -> {
                    ApiResult.NetworkError
                }
                is HttpException -> {
                    ApiResult.Error(
                        message = try {
                            // The raw error body text becomes the message. A missing body, or a
                            // failure while reading it, falls back to "Unknown error.".
                            e.response()?.errorBody()?.string()
                        } catch (exception: Exception) {
                            "Unknown error."
                        } ?: "Unknown error.",
                        code = e.code()
                    )
                }
                else -> {
                    ApiResult.Error(message = "Unknown error.")
                }
            }
        }
    }

}
