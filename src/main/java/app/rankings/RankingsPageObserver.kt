package app.rankings

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.view.main.rank.RankingsFragment

class RankingsPageObserver(private val fragment: RankingsFragment) : Observer<Page> {

    override fun onChanged(page: Page) {
        // The page's list replaces the adapter contents through diffing.
        fragment.rankingsAdapter.submitList(page.list)
    }
}
