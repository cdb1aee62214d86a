/*
 * Contract for passing a response on for display, with a callback to report completion.
 */
package app.state

import com.obsavo.commoncoolture.model.Response

interface ResponseCallback {
    fun handleResponse(response: Response, stateMessageCallback: StateMessageCallback)
}
