/*
 * Runs each block through SafeApiCallContinuation and then a pass-through ApiResponseHandler, and
 * checks the ApiResult and the DataState for every kind of outcome. Expected states come from
 * shown, whose defaults match what errors produce, so each case differs only in its text and
 * string resource.
 */
package com.obsavo.commoncoolture

import app.data.network.util.ApiResponseHandler
import app.data.network.util.SafeApiCallContinuation
import app.main.RemoteRequest
import app.state.DataState
import app.util.ApiResult
import com.obsavo.commoncoolture.model.MessageType
import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.model.Response
import com.obsavo.commoncoolture.model.StateMessage
import com.obsavo.commoncoolture.model.UiComponent
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Every remote call: how a call's outcome becomes an ApiResult and then the DataState the screens show. */
@RunWith(RobolectricTestRunner::class)
class ApiResultTest {

    /**
     * Its getInfo text leads the network and no-data messages, so those expectations are built
     * from it rather than written out.
     */
    private val event = RemoteRequest.GetPage(3)

    /** The call's ApiResult and the DataState a repository's handler makes of it (data passed through, as the app's handlers do). */
    private fun outcome(block: suspend () -> Any?): Pair<ApiResult<*>, DataState<Any>> = runBlocking {
        val result = SafeApiCallContinuation(block)()
        // The handler takes an ApiResult<Any?>, so this cast is unchecked; the uncast result stays
        // first in the pair and is compared whole.
        @Suppress("UNCHECKED_CAST")
        result to object : ApiResponseHandler<Any>(result as ApiResult<Any?>, event) {
            override suspend fun handleData(data: Any) = DataState(data = data, stateEvent = event)
        }.getResult()
    }

    private fun shown(message: String, stringRes: Int?, ui: UiComponent = UiComponent.SnackBar, type: MessageType = MessageType.Error) =
        DataState<Any>(StateMessage(Response(message, ui, type, stringRes)), null, event)

    @Test
    fun failuresBecomeMessagesWithTheirStringResource() {
        // An IOException becomes NetworkError, and the shown text is the request's info plus a
        // fixed reason, not the exception's own text.
        assertEquals(ApiResult.NetworkError to shown("${event.getInfo()}\n\nReason: Error with the network.", R.string.error_no_internet),
                outcome { throw IOException("connection reset") })

        val notFound = retrofit2.Response.error<Page>(404, "no such page".toResponseBody("text/plain".toMediaType()))
        // For an HTTP error, the error body's text is both the ApiResult message and the shown
        // text, and the status code is kept.
        assertEquals(ApiResult.Error("no such page", 404) to shown("no such page", R.string.error_unexpected),
                outcome { throw HttpException(notFound) })

        assertEquals(ApiResult.Error("Unknown error.") to shown("Unknown error.", R.string.error_unexpected),
                outcome { throw IllegalStateException("boom") })
    }

    @Test
    fun callPastFifteenSecondsIsCancelledWithoutAMessageToShow() {
        assertEquals(ApiResult.CancellationError to shown("Request was canceled", null, UiComponent.None, MessageType.None),
                outcome { delay(20_000) })
    }

    @Test
    fun successCarriesItsDataAndAnEmptyBodyIsAnError() {
        val page = Page(3, 0, 1, emptyList())
        assertEquals(ApiResult.Success(page) to DataState<Any>(null, page, event), outcome { page })
        // A null value is not passed to handleData: it becomes a no-data message with its own
        // string resource.
        assertEquals(ApiResult.Success(null) to shown("${event.getInfo()}\n\nReason: No data provided..", R.string.error_no_data_provided),
                outcome { null })
    }
}
