/*
 * Keeps the play button over the carousel in step with the page being scrolled. On every scroll
 * callback it takes the campaign at the leftmost visible page. It hides tvPlayNow for a played
 * campaign; otherwise it moves the button to that campaign's corner and restyles it. The move
 * clones mainContainer's constraints into a ConstraintSet, rewrites the button's two anchors
 * against cvCampaigns and applies the set back. Drag starts go to the view model's tracking
 * service, and page selection is ignored.
 */
package app.main.category

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import app.core.extensions.hide
import app.core.extensions.show
import com.obsavo.commoncoolture.model.ButtonPosition
import com.obsavo.commoncoolture.model.Campaign
import com.obsavo.commoncoolture.view.main.category.CategoriesFragment

class CampaignPageListener(val fragment: CategoriesFragment, val campaigns: List<Campaign>) :
    ViewPager.OnPageChangeListener {
    /**
     * Reports only when a drag begins, not on the settling or idle states.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING)
            fragment.viewModel.mixpanelService.trackPageSettled()
    }

    /**
     * Runs many times during one swipe, so the button is re-placed and re-coloured on each call.
     * Swiping forward from page 2 to 3, position stays 2 until page 3 settles, so the button keeps
     * page 2's style until then. Swiping back from 3 to 2, position drops to 2 at once.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // position is the leftmost visible page; it stays in range because the carousel's
        // pageCount is set to campaigns.size.
        campaigns[position].let {
            if (!it.isPlayed) {
                // Pin the play button to the carousel corner chosen by the campaign
                when (it.buttonPosition) {
                    ButtonPosition.bottomLeft.name -> {
                        fragment.binding.run {
                            // The clone copies the current layout, which still has the previous
                            // page's corner. Clearing the two opposite sides leaves exactly two
                            // anchors, so the button doesn't stretch between edges. Margins are 30
                            // px.
                            val set = ConstraintSet().also { it.clone(mainContainer) }
                            set.connect(tvPlayNow.id, ConstraintSet.START, cvCampaigns.id, ConstraintSet.START, 30)
                            set.connect(tvPlayNow.id, ConstraintSet.BOTTOM, cvCampaigns.id, ConstraintSet.BOTTOM, 30)
                            set.clear(tvPlayNow.id, ConstraintSet.TOP)
                            set.clear(tvPlayNow.id, ConstraintSet.END)
                            // applyTo writes the whole cloned set back, so every other view keeps
                            // the constraints it had when the set was cloned.
                            set.applyTo(mainContainer)
                        }
                    }
                    // Mirror of the bottomLeft branch: END and BOTTOM are anchored to the
                    // carousel, and TOP and START are cleared.
                    ButtonPosition.bottomRight.name -> {
                        fragment.binding.run {
                            val set = ConstraintSet().also { it.clone(mainContainer) }
                            set.connect(tvPlayNow.id, ConstraintSet.END, cvCampaigns.id, ConstraintSet.END, 30)
                            set.connect(tvPlayNow.id, ConstraintSet.BOTTOM, cvCampaigns.id, ConstraintSet.BOTTOM, 30)
                            set.clear(tvPlayNow.id, ConstraintSet.TOP)
                            set.clear(tvPlayNow.id, ConstraintSet.START)
                            set.applyTo(mainContainer)
                        }
                    }
                    // END and TOP are anchored to the carousel, and BOTTOM and START are cleared.
                    ButtonPosition.topRight.name -> {
                        fragment.binding.run {
                            val set = ConstraintSet().also { it.clone(mainContainer) }
                            set.connect(tvPlayNow.id, ConstraintSet.END, cvCampaigns.id, ConstraintSet.END, 30)
                            set.connect(tvPlayNow.id, ConstraintSet.TOP, cvCampaigns.id, ConstraintSet.TOP, 30)
                            set.clear(tvPlayNow.id, ConstraintSet.BOTTOM)
                            set.clear(tvPlayNow.id, ConstraintSet.START)
                            set.applyTo(mainContainer)
                        }
                    }
                    else -> {
                        // Any other value, including a missing one, falls back to top-start.
                        fragment.binding.run {
                            val set = ConstraintSet().also { it.clone(mainContainer) }
                            set.connect(tvPlayNow.id, ConstraintSet.START, cvCampaigns.id, ConstraintSet.START, 30)
                            set.connect(tvPlayNow.id, ConstraintSet.TOP, cvCampaigns.id, ConstraintSet.TOP, 30)
                            set.clear(tvPlayNow.id, ConstraintSet.BOTTOM)
                            set.clear(tvPlayNow.id, ConstraintSet.END)
                            set.applyTo(mainContainer)
                        }
                    }
                }

                val buttonColor = it.buttonColor


                val shape = GradientDrawable()

                // The radius is in pixels. A new drawable is built on every call, so no colour
                // from an earlier page carries over.
                shape.cornerRadius = 10f
                // Colors are stored without the leading '#', so "FF8800" becomes "#FF8800". An
                // unparseable value makes parseColor throw.
                shape.setColor(Color.parseColor("#${buttonColor}"))
                fragment.binding.tvPlayNow.background = shape
                // Uses the same '#' prefixing as the background, so a stored "FFFFFF" gives white
                // text.
                fragment.binding.tvPlayNow.setTextColor(Color.parseColor("#${it.buttonTextColor}"))
                // A played page before this one may have hidden the button.
                fragment.binding.tvPlayNow.show()
            } else {
                // Only visibility changes here. The last corner and colours stay until the next
                // unplayed page overwrites them.
                fragment.binding.tvPlayNow.hide()
            }
        }
    }

    /**
     * All button updates are driven from onPageScrolled.
     */
    override fun onPageSelected(position: Int) {
    }


}
