/*
 * Sets up a profile screen whose layout is bound to the activity-scoped MainViewModel, and fills a
 * statistics list from it. Glide is set up first, because the statistics adapter takes the final
 * request manager. The view model's user history and user data are then observed through observers
 * that get this fragment, and the view lifecycle stops them when the view is destroyed.
 */
package com.obsavo.commoncoolture.view.main.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.core.extensions.viewBinding
import app.profile.statistics.ProfileFragmentBase
import app.profile.statistics.ProfileHistoryObserver
import app.profile.statistics.ProfileUserObserver
import app.profile.statistics.StatisticsAdapter
import com.obsavo.commoncoolture.R
import app.databinding.ProfileBinding
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject

class ProfileFragment : ProfileFragmentBase(R.layout.fragment_profile) {

    val binding by viewBinding(ProfileBinding::bind)
    private val viewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var requestOptions: RequestOptions
    @Inject
    lateinit var requestManager: RequestManager

    lateinit var statisticsListAdapter: StatisticsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        activity?.let {
            // When an activity is attached, the injected manager is replaced by one tied to that
            // activity, with the injected options as its defaults. If there is no activity, the
            // injected manager is kept.
            requestManager = Glide.with(it)
                .applyDefaultRequestOptions(requestOptions)
        }
        // Built only after requestManager is settled, so the adapter gets the activity-bound
        // manager.
        statisticsListAdapter = StatisticsAdapter(viewModel, requestManager, viewLifecycleOwner)
        binding.statisticsList.adapter = statisticsListAdapter

        viewModel.userHistory.observe(viewLifecycleOwner, ProfileHistoryObserver(this))
        viewModel.user.observe(viewLifecycleOwner, ProfileUserObserver(this))
    }
}
