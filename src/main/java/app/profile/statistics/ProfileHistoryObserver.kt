/*
 * On each new history list, chooses between the empty state and the statistics list, then passes
 * the list to the fragment's adapter.
 */
package app.profile.statistics

import androidx.lifecycle.Observer
import app.core.extensions.setVisible
import app.core.extensions.show
import com.obsavo.commoncoolture.model.UserHistory
import com.obsavo.commoncoolture.view.main.profile.ProfileFragment

class ProfileHistoryObserver(private val fragment: ProfileFragment) : Observer<List<UserHistory>> {

    override fun onChanged(history: List<UserHistory>) {
        with(fragment) {
            history.let {
                // Only the first entry decides visibility. If its topics are empty, the empty
                // state shows even when later entries have topics.
                if (it.isNotEmpty()) {
                    binding.emptyStateContainer.setVisible(it[0].topics.isEmpty())
                    binding.statisticsList.setVisible(it[0].topics.isNotEmpty())
                } else {
                    binding.emptyStateContainer.show()
                    binding.statisticsList.setVisible(false)
                }
                // The list is submitted even when it is empty, so old rows are removed.
                statisticsListAdapter.submitList(it)
            }
        }
    }
}
