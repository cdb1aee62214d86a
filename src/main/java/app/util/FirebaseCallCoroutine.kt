package app.util

/**
 * Any Exception from block becomes a Failure keeping only its message, or fixed text when null.
 */
suspend fun <T> safeFirebaseCall(block: suspend () -> T): Result<T> = try {
    Result.Success(block())
} catch (e: Exception) {
    Result.Failure(e.message ?: "Unknown exception.")
}
