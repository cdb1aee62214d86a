/*
 * Runs a rankings screen with a paged list and a name search, driven by the activity-scoped
 * MainViewModel. onViewCreated wires the list and its observers, and sets up the search view. It
 * then hands the search field, go button and close button to listener objects that get this
 * fragment. The companion's static functions take the fragment as an argument and act on its
 * binding, view model and searchView. performSearch turns a query into a remote search whose
 * result flow is collected in the view model's scope.
 */
package com.obsavo.commoncoolture.view.main.rank

import android.app.SearchManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.core.extensions.viewBinding
import app.rankings.PeriodOptionObserver
import app.rankings.RankAdapter
import app.rankings.RankingsFragmentBase
import app.rankings.RankingsPageObserver
import app.rankings.RankingsScrollListener
import app.rankings.SearchEditorActionListener
import app.rankings.SelfRankObserver
import app.main.RemoteRequest
import app.main.SearchResultHandler
import com.obsavo.commoncoolture.R
import app.databinding.RankingsBinding
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel.Companion.showErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale
import unnamed.RankingSearchClickListener

@AndroidEntryPoint
class RankingsFragment : RankingsFragmentBase(R.layout.fragment_rankings) {

    val binding by viewBinding(RankingsBinding::bind)
    /**
     * Shared with the host activity, so its state messages and loading reach the activity's
     * snackbar and progress bar.
     */
    val viewModel: MainViewModel by activityViewModels()

    /**
     * Created with the fragment instance, so a recreated view of the same instance gets the same
     * adapter again.
     */
    val rankingsAdapter = RankAdapter()

    lateinit var searchView: SearchView

    companion object {
        @JvmStatic
        fun performSearch(fragment: RankingsFragment, query: String) {
            val root = fragment.binding.root
            val inputMethodManager =
                root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // Hides the keyboard before searching. If the input method service is missing, this
            // step is skipped.
            inputMethodManager?.hideSoftInputFromWindow(root.windowToken, 0)

            val model = fragment.viewModel
            // The search is tracked on every call, including queries that are then rejected as too
            // short.
            model.mixpanelService.trackUserSearch()
            // Names of up to three characters are not searched
            if (query.lowercase(Locale.getDefault()).trim().length > 3) {
                val stateEvent = RemoteRequest.Search(query)
                // A search only starts if the view model allows this state event. The event is
                // registered before the repository flow starts.
                if (model.isStateEventAllowed(stateEvent)) {
                    model.addStateEvent(stateEvent)
                    model.rankRepository.searchByName(stateEvent)
                        .onEach { dataState -> SearchResultHandler(model, stateEvent)(dataState) }
                        .launchIn(model.viewModelScope)
                }
            } else {
                model.showErrorMessage(statusCode = R.string.info_min_length)
            }
        }

        @JvmStatic
        fun clearSearch(fragment: RankingsFragment) {
            // Only removes focus and scrolls to the top. The text in the field is left as it is.
            fragment.searchView.apply {
                clearFocus()
            }
            fragment.binding.rankRecyclerView.scrollToPosition(0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        binding.rankRecyclerView.addOnScrollListener(RankingsScrollListener(this))
        binding.rankRecyclerView.adapter = rankingsAdapter
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        binding.rankRecyclerView.addItemDecoration(dividerItemDecoration)

        viewModel.page.observe(viewLifecycleOwner, RankingsPageObserver(this))
        viewModel.rank.observe(viewLifecycleOwner, SelfRankObserver(this))
        viewModel.rankType.observe(viewLifecycleOwner, PeriodOptionObserver(this))

        activity?.run {
            val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
            // searchView is assigned only inside this block, when an activity is attached. The
            // findViewById calls below rely on that.
            searchView = binding.svRankings
            val searchableInfo = searchManager.getSearchableInfo(componentName)
            searchView.apply {
                setSearchableInfo(searchableInfo)
                // A maximum width of Integer.MAX_VALUE lets the search view fill the available
                // width. Turning off iconified-by-default keeps the field open instead of
                // collapsing it to an icon.
                maxWidth = Integer.MAX_VALUE
                setIconifiedByDefault(false)
                isSubmitButtonEnabled = true
            }
        }

        val searchInput = searchView.findViewById<EditText>(R.id.search_src_text)
        searchInput.setOnEditorActionListener(SearchEditorActionListener(this))

        val go = searchView.findViewById<View>(R.id.search_go_btn)
        // The go and close buttons share one listener class, told apart by the first argument: 0
        // for go, 1 for close. Both get the same search field.
        go.setOnClickListener(RankingSearchClickListener(0, this, searchInput))

        val close = searchView.findViewById<ImageView>(R.id.search_close_btn)
        close.setOnClickListener(RankingSearchClickListener(1, this, searchInput))
    }
}
