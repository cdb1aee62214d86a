/*
 * Wraps a suspending call in a Result, so callers branch on Success or Failure instead of
 * catching. Rethrowing cancellation keeps coroutine cancellation working.
 */
package app.util

import kotlin.coroutines.cancellation.CancellationException

/**
 * Any Exception from block but a cancellation becomes a Failure keeping only its message, or fixed
 * text when null.
 */
suspend fun <T> safeFirebaseCall(block: suspend () -> T): Result<T> = try {
    Result.Success(block())
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.Failure(e.message ?: "Unknown exception.")
}
