package d.d.a.o.questionnaire

import androidx.lifecycle.Observer
import app.core.extensions.setVisible
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity

class ProgressObserver(val activity: QuestionnaireActivity) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        // The emitted value must be a non-null Boolean.
        activity.binding.progressBar.setVisible(isLoading)
    }
}
