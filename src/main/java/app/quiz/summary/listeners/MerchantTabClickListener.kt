/*
 * Click handler that asks the result fragment's view model to navigate to the merchant tab
 * destination.
 */
package app.quiz.summary.listeners

import android.view.View
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment

internal class MerchantTabClickListener(private val fragment: QuizResultFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.navigateTo(R.id.merchantTab)
    }
}
