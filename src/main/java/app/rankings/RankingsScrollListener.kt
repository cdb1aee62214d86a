/*
 * Loads the next rankings page when a scroll state change finds the last loaded row visible. If
 * the current page is already the last one, shows a "no more pages" message instead.
 */
package app.rankings

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.view.main.rank.RankingsFragment
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel.Companion.showErrorMessage
import timber.log.Timber

class RankingsScrollListener(private val fragment: RankingsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The cast requires a LinearLayoutManager. Any other layout manager throws here.
        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        val lastLoadedItem = fragment.rankingsAdapter.itemCount - 1

        if (lastVisibleItem == lastLoadedItem) {
            Timber.d("attempting to load next page...")
            val viewModel = fragment.viewModel
            // Nothing is fetched unless isLoading holds false. A null value counts the same as
            // loading.
            if (viewModel.isLoading.value?.not() == true) {
                val pageData = viewModel.page.value
                // With no page loaded yet, currentPage falls back to 0, so the next request asks
                // for page 1.
                val currentPage = viewModel.page.value?.page ?: 0
                // Pages count from zero. With totalPages 5, page 4 is the last one, and 4 + 1 == 5
                // shows the message instead of fetching.
                if (pageData != null && currentPage + 1 == pageData.totalPages) {
                    viewModel.showErrorMessage(statusCode = R.string.info_no_more_pages)
                } else {
                    viewModel.fetchPage(currentPage + 1, false)
                }
            }
        }
    }
}
