package app.quiz.summary.listeners

import android.graphics.Bitmap
import android.view.View
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment
import app.core.extensions.shareBitmap

internal class ShareClickListener(private val fragment: QuizResultFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // A fragment without a context ignores the click.
        fragment.context?.also { context ->
            View(context).setTag(l.a.a.d_2.a)
            val options = l.a.a.a()
            options.c = 1
            options.d = 1

            val viewAttributes = fragment.binding.mainContainer
            // This callback hands the rendered bitmap to shareBitmap, using the context captured
            // at click time.
            val supportFragManager = object : l.a.a.c.a {
                override fun a(bitmap: Bitmap) {
                    fragment.shareBitmap(bitmap, context)
                }
            }

            // The main container is rendered to a bitmap on a background executor, then shared.
            options.a = viewAttributes.measuredWidth
            // Measured sizes are used; a container not yet measured gives zero for both.
            options.b = viewAttributes.measuredHeight
            val task = l.a.a.c(viewAttributes, options, supportFragManager)
            l.a.a.c.e.execute(l.a.a.b(task))
        }
    }
}
