package d.d.a.o.questionnaire

import app.state.StateMessageCallback

class ReloadCallback(private val viewModelHolder: MessageObserver) : StateMessageCallback {
    override fun onComplete() {
        // Clears the view model's state message once message handling completes.
        viewModelHolder.activity.viewModel.clearStateMessage()
    }
}
