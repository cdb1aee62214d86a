package app.main.observers

import android.os.Bundle
import com.obsavo.commoncoolture.model.domain.MainDestinations

/**
 * Fills the extras for the quiz screen from a quiz destination.
 */
class QuizArgsBundler(private val destination: MainDestinations) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Only a QuizDest can pass this cast; after it, the next lines can read its fields
        // directly.
        bundle.putString("key-campaign", (destination as MainDestinations.QuizDest).campaignId)
        // categoryId may be null (campaign taps pass null), and a null string is stored as-is.
        bundle.putString("key-category", destination.categoryId)
        bundle.putString("key-campaign-image", destination.campaignUrl)
    }
}
