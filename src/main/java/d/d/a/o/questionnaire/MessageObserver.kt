/*
 * Turns state messages from the questionnaire into error displays and response handling; null
 * messages are ignored.
 */
package d.d.a.o.questionnaire

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.model.StateMessage
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity

class MessageObserver(val activity: QuestionnaireActivity) : Observer<StateMessage?> {
    override fun onChanged(stateMessage: StateMessage?) {
        stateMessage?.let {

            // Matching is by substring: a network error calls showError with true, a lack of
            // questions calls it with false, and every non-null message then goes to
            // handleResponse.
            if (it.response.message.contains("Error with the network."))
                activity.showError(true)

            if (it.response.message.contains("Not enough questions left."))
                activity.showError(false)

            activity.handleResponse(
                it.response,
                stateMessageCallback = ClearMessageCallback(this),
                responseCallback = activity
            )
        }
    }
}
