package app.core

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.data.network.util.SafeApiCallContinuation
import app.state.DataState
import app.state.StateEvent
import app.util.ApiResult
import app.util.Result
import app.util.safeFirebaseCall
import app.util.savePngToCache
import campaign.auth.fetchIdToken
import com.obsavo.commoncoolture.model.MessageType
import com.obsavo.commoncoolture.model.Response
import com.obsavo.commoncoolture.model.StateMessage
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The signed-in user's ID token. No signed-in user, or a failed lookup, gives a Failure.
 */
suspend fun getToken(): Result<String> =
    safeFirebaseCall { fetchIdToken()?.token ?: error("No signed-in user.") }

/**
 * Runs [block] on [dispatcher] and turns its outcome, or its exception, into an ApiResult.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, block: suspend () -> T): ApiResult<T> =
    withContext(dispatcher) { SafeApiCallContinuation(block)() as ApiResult<T> }

/**
 * A DataState that carries only the message [data], shown through [header], for [remoteRequest].
 */
fun <T> showMessage(data: String, header: UiComponent, remoteRequest: StateEvent?): DataState<T> =
    DataState(StateMessage(Response(data, header, MessageType.None, null)), null, remoteRequest)

/**
 * A DataState that carries this value as its data, for [remoteRequest].
 */
fun <T> T.mapResponse(remoteRequest: StateEvent?): DataState<T> =
    DataState(data = this, stateEvent = remoteRequest)

/**
 * Writes the bitmap to the cache as images/image.png and returns its content Uri, served by the
 * app's FileProvider.
 */
fun saveForSharing(bitmap: Bitmap, context: Context): Uri? =
    FileProvider.getUriForFile(
        context,
        "${context.packageName}.fileprovider",
        savePngToCache(bitmap, context)
    )
