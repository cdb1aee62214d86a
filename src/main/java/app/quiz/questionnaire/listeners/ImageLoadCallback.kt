/*
 * Receives the blurred bitmap from BlurCommand and applies it as the fragment's background; a null
 * bitmap makes the cast throw.
 */
package app.quiz.questionnaire.listeners

import android.content.Context
import android.graphics.Bitmap
import app.extensions.applyBlurredBackground

/**
 * Callback for the blur image operation.
 */
class ImageLoadCallback(
    private val context: Context,
    private val blurCommand: BlurCommand
) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        val fragment = blurCommand.observer.fragment
        fragment.applyBlurredBackground(bitmap as Bitmap, context)
    }
}
