/*
 * On each change of period options, asks the rankings view model to load page 0 again, then
 * restyles the daily, weekly, monthly and all-time buttons from the matching entries in the
 * options.
 */
package app.rankings

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.main.AvailableOptions
import com.obsavo.commoncoolture.view.main.rank.RankingsFragment

class PeriodOptionObserver(private val fragment: RankingsFragment) : Observer<AvailableOptions> {

    override fun onChanged(options: AvailableOptions) {
        with(fragment) {
            options.let {
                // This call runs on every emission, before any restyling, so each period change
                // starts the rankings over from the first page.
                viewModel.fetchPage(0, true)

                // Each button takes its background drawable and text colour resource from its own
                // entry in AvailableOptions. Which button looks selected is therefore decided
                // entirely by the options object.
                binding.daily.apply {
                    background = requireContext().getDrawable(it.daily.backgroundRes)
                    setTextColor(ContextCompat.getColor(requireContext(), it.daily.colorRes))
                }
                binding.weekly.apply {
                    background = requireContext().getDrawable(it.weekly.backgroundRes)
                    setTextColor(ContextCompat.getColor(requireContext(), it.weekly.colorRes))
                }
                binding.monthly.apply {
                    background = requireContext().getDrawable(it.monthly.backgroundRes)
                    setTextColor(ContextCompat.getColor(requireContext(), it.monthly.colorRes))
                }
                binding.allTime.apply {
                    background = requireContext().getDrawable(it.allTime.backgroundRes)
                    setTextColor(ContextCompat.getColor(requireContext(), it.allTime.colorRes))
                }
            }
        }
    }
}
