/*
 * Once a state message has been handled, clears it from the observer's activity's view model.
 */
package d.d.a.o.questionnaire

import app.state.StateMessageCallback

class ClearMessageCallback(private val messageObserver: MessageObserver) : StateMessageCallback {
    override fun onComplete() {
        // Clears the view model's state message once message handling completes.
        messageObserver.activity.viewModel.clearStateMessage()
    }
}
