/*
 * Fills each carousel page and makes it tappable. setImageForPosition loads the campaign image for
 * that page through the fragment's requestManager, then installs a click handler that reports the
 * tap and either opens the quiz or shows the already-played message. The tap is reported before
 * any check, so it is counted even when nothing else happens. CampaignListObserver builds a fresh
 * instance whenever the list changes.
 */
package app.main.category

import android.view.View
import android.widget.ImageView
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.Campaign
import com.obsavo.commoncoolture.model.domain.MainDestinations
import com.obsavo.commoncoolture.view.main.category.CategoriesFragment
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel.Companion.showErrorMessage
import com.synnapps.carouselview.ImageListener

/**
 * Binds campaign images to carousel pages and turns a tap into a quiz launch.
 */
class CampaignImageListener(val fragment: CategoriesFragment,val campaigns: List<Campaign>) :ImageListener {
    override fun setImageForPosition(position: Int, imageView: ImageView) {
        fragment.requestManager.load(campaigns[position].image).into(imageView)
        // The listener is reset on every bind, so it captures this page's position.
        imageView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                fragment.viewModel.run {
                    mixpanelService.trackCampaignTap()
                    // The decision reads the view model's current campaign list, not the list this
                    // listener was built with.
                    campaigns.value.let {
                        // A null list, or one with no entry at this page's index, ends the tap
                        // after the tracking call. For example, with a two-campaign list a tap at
                        // index 2 fails the size check, so nothing more happens.
                        if (it != null && it.size > position) {
                            if (!it[position].isPlayed)
                                // Unplayed campaigns open the quiz with no category. Played ones
                                // show a message instead of navigating.
                                mutableDestination.value = MainDestinations.QuizDest(
                                    categoryId = null,
                                    campaignId = it[position].id,
                                    campaignUrl = it[position].image
                                )
                            else {
                                showErrorMessage(statusCode = R.string.info_already_played)
                            }
                        }
                    }
                }
            }
        })
    }
}
