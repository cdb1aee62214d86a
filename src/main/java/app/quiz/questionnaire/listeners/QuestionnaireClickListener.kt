/*
 * Click handler that asks the questionnaire fragment to dismiss its tutorial whenever the view it
 * is attached to is tapped.
 */
package app.quiz.questionnaire.listeners

import android.view.View
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment

internal class QuestionnaireClickListener(private val fragment: QuestionnaireFragment) :
        View.OnClickListener {

    override fun onClick(view: View) {
        fragment.dismissTutorial()
    }
}
