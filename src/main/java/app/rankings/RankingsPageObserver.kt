package app.rankings

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.view.main.rank.RankingsFragment

class RankingsPageObserver<T>(private val fragment: RankingsFragment) : Observer<T> {

    override fun onChanged(it: T) {
        // The value must be a Page. Its list replaces the adapter contents through diffing.
        fragment.rankingsAdapter.submitList((it as Page).list)
    }
}
