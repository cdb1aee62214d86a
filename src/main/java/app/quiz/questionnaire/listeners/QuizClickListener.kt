/*
 * Closes the quiz by launching MainActivity from the fragment's host activity; when the fragment
 * has no activity, the tap does nothing.
 */
package app.quiz.questionnaire.listeners

import android.view.View
import app.core.extensions.launchActivity
import com.obsavo.commoncoolture.view.main.MainActivity
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment

/**
 * Handles closing action from the quiz.
 */
class QuizClickListener(
    private val fragment: QuestionnaireFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.launchActivity(MainActivity::class.java)
    }
}
