package app.quiz.questionnaire.listeners

import jp.wasabeef.blurry.Blurry

/**
 * Command for blur image operation.
 */
class BlurCommand(
    val observer: BlurEventObserver
) : (Unit) -> Unit {
    override fun invoke(value: Unit) {
        // Skipped when the fragment is not attached to a context.
        observer.fragment.context?.let { ctx ->
            val rootLayout = observer.fragment.binding.questionLayout
            val imageLoad = ImageLoadCallback(ctx, this)

            // Uses the measured size, so rootLayout must already be laid out. Before layout, both
            // values are zero.
            // The work is handed to Blurry's executor, and ImageLoadCallback receives the resulting
            // bitmap.
            Blurry.with(ctx).radius(1).sampling(1).capture(rootLayout).getAsync(imageLoad)
        }
    }
}
