/*
 * Writes a QuizDest's campaignId, categoryId and campaignUrl into a Bundle under fixed string
 * keys. The activity that receives them must read back these exact keys.
 */
package app.main.observers

import android.os.Bundle
import com.obsavo.commoncoolture.model.domain.MainDestinations

class QuizArgsBundler(private val destination: MainDestinations.QuizDest) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        bundle.putString("key-campaign", destination.campaignId)
        bundle.putString("key-category", destination.categoryId)
        bundle.putString("key-campaign-image", destination.campaignUrl)
    }
}
