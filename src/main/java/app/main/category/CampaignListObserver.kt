/*
 * Rebuilds the carousel each time a new campaign list arrives. One CampaignPageListener and one
 * CampaignImageListener are built over the same list, the old page listeners are dropped, the
 * indicator is shown, and pageCount is set last, once both listeners are in place.
 */
package app.main.category

import android.view.View
import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.model.Campaign
import com.obsavo.commoncoolture.view.main.category.CategoriesFragment

/**
 * Keeps only the fragment and reaches cvCampaigns through its binding on every change.
 */
class CampaignListObserver(
    private val fragment: CategoriesFragment
) : Observer<List<Campaign>> {

    override fun onChanged(campaigns: List<Campaign>) {
        // An empty list leaves the carousel as it was.
        if (campaigns.isNotEmpty()) {
            // Both listeners share this list, so their page positions match pageCount.
            val carouselListener = CampaignImageListener(fragment, campaigns)
            fragment.binding.cvCampaigns.run {
                // The listener of an earlier list goes, so no page reads a list of another size.
                clearOnPageChangeListeners()
                addOnPageChangeListener(CampaignPageListener(fragment, campaigns))
                setIndicatorVisibility(View.VISIBLE)
                setImageListener(carouselListener)
                pageCount = campaigns.size
            }
        }
    }

}
