/*
 * Fills the quiz summary screen from QuizResultData: sets the XP texts and end message, may hide
 * play-again and re-anchor the share button, reveals promo views when a web link is present and
 * loads a summary image.
 */
package app.quiz.summary.listeners

import android.graphics.Paint
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.view.questionaire.summary.QuizResultFragment
import app.questionnaire.QuizResultData
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.core.extensions.hide
import app.core.extensions.show

internal class ResultScoreObserver(private val fragment: QuizResultFragment) :
        Observer<QuizResultData> {
    override fun onChanged(result: QuizResultData) {
        with(fragment) {
            // xpWon feeds three texts and the end message; xpTotal feeds only the total text.
            binding.textXpWon.text = getString(R.string.text_question_index, result.xpWon)
            binding.textTotalXp.text = getString(R.string.text_questions_total, result.xpTotal)
            binding.textXpAdded.text = getString(R.string.text_xp_added, result.xpWon)
            // endMessage is a string resource id, formatted with xpWon as its argument.
            binding.textEndMessage.text = getString(result.endMessage, result.xpWon)

            // Nothing here shows textPlayAgain again, so a later result with shouldHidePlay false
            // leaves it hidden.
            if (result.shouldHidePlay) {
                binding.textPlayAgain.hide()
                // Without the play-again button, the share button spans the bottom of the container.
                ConstraintSet().apply {
                    clone(binding.mainContainer)

                    // ConstraintSet margins are in pixels: 30 on each side and 40 from the bottom.
                    connect(binding.tvShareBtn.id, ConstraintSet.START, binding.mainContainer.id, ConstraintSet.START, 30)
                    connect(binding.tvShareBtn.id, ConstraintSet.END, binding.mainContainer.id, ConstraintSet.END, 30)
                    connect(binding.tvShareBtn.id, ConstraintSet.BOTTOM, binding.mainContainer.id, ConstraintSet.BOTTOM, 40)

                    // applyTo pushes the cloned and edited constraints back onto mainContainer;
                    // edits to the set alone change nothing on screen.
                    applyTo(binding.mainContainer)
                }
            }

            result.webLink?.let {
                with(binding.textRedirectToWeb) {
                    show()
                    // Tapping the redirect text navigates to the merchant tab through
                    // MerchantTabClickListener.
                    setOnClickListener(MerchantTabClickListener(fragment))
                }
                binding.textPromoMessage.show()
                with(binding.tvPromoCode) {
                    // Assigning the underline flag replaces any other paint flags
                    // on the view.
                    paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    text = result.promoCode
                    show()
                }
            }

            // Without an image, ivSummary is left as it was.
            result.image?.let { image ->
                imageLoader.load(image)
                        .transform(CenterCrop())
                        .into(binding.ivSummary)
            }
        }
    }
}
