package com.obsavo.commoncoolture.view.main.category

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.base.viewBinding
import com.obsavo.commoncoolture.databinding.FragmentCategoriesBinding
import com.obsavo.commoncoolture.util.applyStyle
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import app.main.RemoteRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

class CategoriesFragment : CategoriesFragmentBase(R.layout.fragment_categories) {

    /**
     * This is the same MainViewModel instance as the activity's, so canExecute and addJob job
     * tracking is shared with it.
     */
    private val viewModel by activityViewModels<MainViewModel>()

    private val binding by viewBinding(FragmentCategoriesBinding::bind)

    private lateinit var listAdapter: CategoryAdapter
    @Inject
    lateinit var requestOptions: RequestOptions
    private lateinit var requestManager: RequestManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        // requestManager is assigned only when an activity is attached. The adapter built below
        // needs it to be set.
        activity?.let {
            requestManager = Glide.with(it).setDefaultRequestOptions(requestOptions)
        }

        binding.tvPlayNow.applyStyle()

        binding.carousel.apply {
            setIndicatorVisibility(View.GONE)
            setImageListener(PlaceholderImageListener)
            setPageCount(1)
        }

        listAdapter = CategoryAdapter(viewModel, requestManager)
        binding.categoriesRecyclerView.adapter = listAdapter

        // viewLifecycleOwner drops these observers when the view is destroyed, so a recreated view
        // does not register them twice.
        viewModel.categories.observe(viewLifecycleOwner, CategoryListObserver(this))
        viewModel.campaigns.observe(viewLifecycleOwner, CategoriesObserver(this))

        val getCategories = RemoteRequest.GetCategories
        if (viewModel.canExecute(getCategories)) {
            viewModel.addJob(getCategories)
            viewModel.categoryRepository.getCategories(getCategories)
                    .onEach { viewModel.handleDataState(it, getCategories) }
                    .launchIn(viewModel.viewModelScope)
        }

        val getCampaigns = RemoteRequest.GetCampaigns
        if (viewModel.canExecute(getCampaigns)) {
            viewModel.addJob(getCampaigns)
            // Campaigns load through a suspend call in viewModelScope, so loading continues after
            // this view is destroyed.
            viewModel.viewModelScope.launch { viewModel.loadCampaigns(getCampaigns) }
        }
    }
}
