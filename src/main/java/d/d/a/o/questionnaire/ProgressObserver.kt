package d.d.a.o.questionnaire

import androidx.lifecycle.Observer
import app.core.extensions.setVisible
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity

class ProgressObserver(val activity: QuestionnaireActivity) : Observer<Any> {
    override fun onChanged(loadingState: Any) {
        // The emitted value must be a non-null Boolean, or the cast throws.
        val isLoading = loadingState as Boolean
        activity.binding.progressBar.setVisible(isLoading)
    }
}
