package app.quiz.summary.listeners

import android.view.View
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment
import app.core.extensions.shareBitmap
import jp.wasabeef.blurry.Blurry

internal class ShareClickListener(private val fragment: QuizResultFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // A fragment without a context ignores the click.
        fragment.context?.also { context ->
            val mainContainer = fragment.binding.mainContainer

            // The main container is rendered to a bitmap on a background executor, then shared.
            // Measured sizes are used; a container not yet measured gives zero for both.
            Blurry.with(context).radius(1).sampling(1).capture(mainContainer)
                // This callback hands the rendered bitmap to shareBitmap, using the context captured
                // at click time.
                .getAsync { bitmap -> fragment.shareBitmap(bitmap, context) }
        }
    }
}
