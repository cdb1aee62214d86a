/*
 * Gives activities one place to route a response by its UI component. Snackbars are handed to an
 * optional callback, toasts are shown here, and responses without UI are only logged. Each branch
 * that handles the response reports completion through stateMessageCallback.
 */
package app.ui.base

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obsavo.commoncoolture.model.Response
import com.obsavo.commoncoolture.model.UiComponent
import app.state.ResponseCallback
import app.state.StateMessageCallback
import timber.log.Timber

abstract class BaseActivity : AppCompatActivity() {
    internal fun handleResponse(
        response: Response,
        stateMessageCallback: StateMessageCallback,
        responseCallback: ResponseCallback?
    ) {
        when (response.uiComponent) {
            is UiComponent.SnackBar -> {
                // The callback decides when to call onComplete; with a null callback the response
                // is not handled here.
                responseCallback?.handleResponse(response, stateMessageCallback)
            }
            is UiComponent.Toast -> {
                // A toast response without a string resource is neither shown nor completed.
                response.stringRes?.let {
                    val message = getString(it)
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    stateMessageCallback.onComplete()
                }
            }
            is UiComponent.None -> {
                Timber.d("onResponseReceived: ${response.message}")
                stateMessageCallback.onComplete()
            }
            else -> {
            }
        }
    }
}
