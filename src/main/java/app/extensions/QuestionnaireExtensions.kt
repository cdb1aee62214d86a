/*
 * Shows a bitmap as the questionnaire screen's ivBackground image, wrapped in a drawable that uses
 * the context's resources.
 */
package app.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment

// The blurred picture of the question screen is the tutorial's background.
fun QuestionnaireFragment.applyBlurredBackground(bitmap: Bitmap, context: Context) {
    binding.ivBackground.setImageDrawable(BitmapDrawable(context.resources, bitmap))
}
