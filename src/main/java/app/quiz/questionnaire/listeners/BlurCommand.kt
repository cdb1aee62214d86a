package app.quiz.questionnaire.listeners

import android.view.View

/**
 * Command for blur image operation.
 */
class BlurCommand(
    val observer: EventObserver
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val context = observer.fragment.context
        // Skipped when the fragment is not attached to a context.
        context?.let { ctx ->
            val layoutId = l.a.a.d_2.a
            val view = View(ctx)
            view.setTag(layoutId)

            val options = l.a.a.a()
            options.c = 1
            options.d = 1
            val rootLayout = observer.fragment.binding.rootLayout
            val imageLoad = ImageLoadCallback(ctx, this)

            // Uses the measured size, so rootLayout must already be laid out. Before layout, both
            // values are zero.
            options.a = rootLayout.measuredWidth
            options.b = rootLayout.measuredHeight

            val builder = l.a.a.c(rootLayout, options, imageLoad)
            // The work is handed to l.a.a.c.e, and ImageLoadCallback receives the resulting
            // bitmap.
            l.a.a.c.e.execute(l.a.a.b(builder))
        }
    }
}
