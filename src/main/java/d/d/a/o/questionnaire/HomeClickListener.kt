/*
 * Returns from the questionnaire to the main screen: a click launches MainActivity through the
 * questionnaire activity.
 */
package d.d.a.o.questionnaire

import android.view.View
import app.core.extensions.launchActivity
import com.obsavo.commoncoolture.view.main.MainActivity
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity

class HomeClickListener(val activity: QuestionnaireActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.launchActivity(MainActivity::class.java)
    }
}
