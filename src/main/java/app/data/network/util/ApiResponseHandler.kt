/*
 * Converts the outcome of a network call into a DataState for the state layer. getResult branches
 * once on the ApiResult variant. Error, NetworkError and CancellationError each build a message
 * with null data. Success either reports missing data or passes the payload to the subclass's
 * handleData. remoteRequest serves as the event in every branch it builds, and in the network and
 * no-data cases it also begins the message text.
 */
package app.data.network.util

import app.util.ApiResult
import app.state.DataState
import app.state.StateEvent
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.MessageType
import com.obsavo.commoncoolture.model.Response
import com.obsavo.commoncoolture.model.StateMessage
import com.obsavo.commoncoolture.model.UiComponent

/**
 * Turns an ApiResult into a DataState. Subclasses only map a non-null success payload in
 * handleData. Every other outcome becomes a message with null data, tagged with remoteRequest as
 * the event.
 */
abstract class ApiResponseHandler<Data> (
    response: ApiResult<Data?>,
    val remoteRequest: StateEvent?
) {

    /**
     * Generic types are erased, so this cast is not checked at runtime. A Success may still hold
     * null, which getResult tests before calling handleData.
     */
    private val response: ApiResult<Data> = response as ApiResult<Data>

    suspend fun getResult(): DataState<Data> {
        return when(response) {
            is ApiResult.Error -> {
                // Server errors keep the message carried by the ApiResult and show it as an error
                // snackbar backed by a generic string resource.
                DataState(
                    StateMessage(
                        Response(
                            message = response.message,
                            uiComponent = UiComponent.SnackBar,
                            messageType = MessageType.Error,
                            stringRes = R.string.error_unexpected
                        )
                    ),
                    null,
                    remoteRequest
                )
            }
            is ApiResult.NetworkError -> {
                // The text starts with the event info from remoteRequest, followed by a fixed
                // network reason.
                DataState(
                    StateMessage(
                        Response(
                            message = "${remoteRequest?.getInfo()}\n\nReason: Error with the network.",
                            uiComponent = UiComponent.SnackBar,
                            messageType = MessageType.Error,
                            stringRes = R.string.error_no_internet
                        )
                    ),
                    null,
                    remoteRequest
                )
            }
            // CancellationError is a single object, so it is matched by equality rather than a
            // type check. It yields a message with no UI component and no string resource.
            ApiResult.CancellationError -> {
                DataState(
                    StateMessage(
                        Response(
                            message = "Request was canceled",
                            uiComponent = UiComponent.None,
                            messageType = MessageType.None,
                            stringRes = null
                        )
                    ),
                    null,
                    remoteRequest
                )
            }
            is ApiResult.Success -> {
                // A Success wrapping null, such as when the call returns null, is reported as an
                // error instead of reaching handleData.
                if (response.data == null) {
                    DataState(
                        StateMessage(
                            Response(
                                message = "${remoteRequest?.getInfo()}\n\nReason: No data provided..",
                                uiComponent = UiComponent.SnackBar,
                                messageType = MessageType.Error,
                                stringRes = R.string.error_no_data_provided
                            )
                        ),
                        null,
                        remoteRequest
                    )
                } else {
                    handleData(response.data)
                }
            }
        }
    }

    /**
     * Called only with non-null data. The subclass builds the DataState itself, including whether
     * to attach remoteRequest.
     */
    abstract suspend fun handleData(data: Data): DataState<Data>

}
