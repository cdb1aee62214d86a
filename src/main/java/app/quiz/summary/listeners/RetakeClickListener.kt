/*
 * Tapping starts QuestionnaireActivity again, copying the category and campaign extras from the
 * hosting activity's intent so the retake keeps the same category and campaign.
 */
package app.quiz.summary.listeners

import android.view.View
import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment
import app.core.extensions.startActivityWithExtras

internal class RetakeClickListener(private val fragment: QuizResultFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // If the fragment has no activity, the tap does nothing.
        fragment.activity
                ?.startActivityWithExtras(QuestionnaireActivity::class.java) {
                    // A missing extra is passed on as a null string.
                    putString("key-category", fragment.activity?.intent?.getStringExtra(
                            "key-category"
                    ))
                    putString("key-campaign", fragment.activity?.intent?.getStringExtra(
                            "key-campaign"
                    ))
                }
    }
}
