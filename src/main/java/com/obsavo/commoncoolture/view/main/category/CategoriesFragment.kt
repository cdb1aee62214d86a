/*
 * Shows the category list and the campaign carousel on the main screen, using the activity's
 * MainViewModel. After the view exists it builds a Glide request manager with the injected default
 * options and hands it, together with the view model, to the list adapter. It then observes
 * categories and campaigns on the view lifecycle and starts both loads, each behind the shared
 * state-event guard so that a recreated view does not fetch again.
 */
package com.obsavo.commoncoolture.view.main.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.obsavo.commoncoolture.R
import app.core.extensions.viewBinding
import app.databinding.MainFragmentBinding
import app.core.extensions.applyStyle
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import app.main.RemoteRequest
import app.main.handleCategories
import app.main.loadCampaigns
import app.main.category.CategoriesFragmentBase
import app.main.category.CampaignListObserver
import app.main.category.CategoryAdapter
import app.main.category.CategoryListObserver
import app.main.category.PlaceholderImageListener
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

class CategoriesFragment : CategoriesFragmentBase(R.layout.fragment_categories) {

    /**
     * This is the same MainViewModel instance as the activity's, so isStateEventAllowed and addStateEvent job
     * tracking is shared with it.
     */
    val viewModel by activityViewModels<MainViewModel>()

    val binding by viewBinding(MainFragmentBinding::bind)

    lateinit var listAdapter: CategoryAdapter
    @Inject
    lateinit var requestOptions: RequestOptions
    /**
     * Assigned only when the fragment is attached to an activity, and must be set before the
     * adapter is built.
     */
    lateinit var requestManager: RequestManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        activity?.let {
            requestManager = Glide.with(it).setDefaultRequestOptions(requestOptions)
        }

        binding.tvPlayNow.applyStyle()

        binding.cvCampaigns.apply {
            // The carousel starts with a single page, the placeholder image listener and no
            // indicator.
            setIndicatorVisibility(View.GONE)
            setImageListener(PlaceholderImageListener)
            setPageCount(1)
        }

        listAdapter = CategoryAdapter(viewModel, requestManager)
        binding.recyclerView.adapter = listAdapter

        // viewLifecycleOwner detaches these observers in onDestroyView, so they never touch a
        // binding whose view is gone while the fragment itself lives on.
        viewModel.categories.observe(viewLifecycleOwner, CategoryListObserver(this))
        viewModel.campaigns.observe(viewLifecycleOwner, CampaignListObserver(this))

        val getCategories = RemoteRequest.GetCategories
        if (viewModel.isStateEventAllowed(getCategories)) {
            viewModel.addStateEvent(getCategories)
            viewModel.categoryRepository.getCategories(getCategories)
                    .onEach { handleCategories(viewModel, getCategories, it) }
                    .launchIn(viewModel.viewModelScope)
        }

        val getCampaigns = RemoteRequest.GetCampaigns
        if (viewModel.isStateEventAllowed(getCampaigns)) {
            viewModel.addStateEvent(getCampaigns)
            // Campaigns load through a suspend call launched in viewModelScope instead of a
            // collected flow, but survive view recreation in the same way.
            viewModel.viewModelScope.launch { viewModel.loadCampaigns(getCampaigns) }
        }
    }
}
