/*
 * Holds the main screen's observable state and loads ranking pages. fetchPage registers a GetPage
 * request with the base class's state-event bookkeeping and collects the rank repository's flow in
 * viewModelScope. Each page either goes through the rank-plus-page split or is passed to
 * handlePage, and state messages are forwarded before the event is cleared. selectFilter stores a
 * changed rank type through the selector and rebuilds its state. showErrorMessage feeds a status
 * code into the same message pipeline as a snackbar error.
 */
package com.obsavo.commoncoolture.viewmodel.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.main.AvailableOptions
import app.main.RankTypeSelector
import app.main.RemoteRequest
import app.repository.CampaignRepository
import app.repository.CategoryRepository
import app.repository.HistoryRepository
import app.repository.RankRepository
import app.repository.UserRepository
import campaign.analytics.Analytics
import app.prefs.CategoryStore
import app.ui.base.BaseViewModel
import app.util.OneShot
import app.navigation.NavigationEvents
import app.extensions.viewmodel.handlePage
import com.obsavo.commoncoolture.model.Campaign
import com.obsavo.commoncoolture.model.Category
import com.obsavo.commoncoolture.model.MessageType
import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.model.Rank
import com.obsavo.commoncoolture.model.Response
import com.obsavo.commoncoolture.model.StateMessage
import com.obsavo.commoncoolture.model.UiComponent
import com.obsavo.commoncoolture.model.User
import com.obsavo.commoncoolture.model.UserHistory
import com.obsavo.commoncoolture.model.convertToRankType
import com.obsavo.commoncoolture.model.domain.MainDestinations
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainViewModel(
    val categoryRepository: CategoryRepository,
    val historyRepository: HistoryRepository,
    val userRepository: UserRepository,
    val rankRepository: RankRepository,
    val campaignRepository: CampaignRepository,
    private val rankTypeManager: RankTypeSelector,
    @JvmField val navigationDispatcher: NavigationEvents,
    val imageUrlPreferences: CategoryStore,
    @JvmField val mixpanelService: Analytics
) : BaseViewModel() {
    /**
     * Public and mutable, so code outside the class can post values, while observers get the
     * read-only view below. _categories, mutableUser, _userHistory and _message follow the same
     * pattern.
     */
    val _campaigns: MutableLiveData<List<Campaign>> = MutableLiveData()
    val campaigns: LiveData<List<Campaign>> = _campaigns

    private val _page: MutableLiveData<Page> = MutableLiveData()
    val page: LiveData<Page> = _page

    val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    val _categories: MutableLiveData<List<Category>> = MutableLiveData()
    val categories: LiveData<List<Category>> = _categories

    val mutableUser: MutableLiveData<User> = MutableLiveData()
    val user: LiveData<User> = mutableUser

    private val _rank: MutableLiveData<Rank> = MutableLiveData()
    val rank: LiveData<Rank> = _rank

    val _userHistory = MutableLiveData<List<UserHistory>>()
    val userHistory: LiveData<List<UserHistory>> = _userHistory

    val mutableDestination = MutableLiveData<MainDestinations>(MainDestinations.MainDest)
    val destination: LiveData<MainDestinations> = mutableDestination

    /**
     * Read straight from the selector rather than copied, so this view model keeps no rank type of
     * its own.
     */
    val rankType: LiveData<AvailableOptions> = rankTypeManager.state

    val _message: MutableLiveData<OneShot<Unit>> = MutableLiveData()
    val message: LiveData<OneShot<Unit>> = _message

    /**
     * Does nothing when isStateEventAllowed rejects the GetPage event. Otherwise the event stays
     * registered until an emission carrying a stateEvent removes it, and collection stops when
     * viewModelScope is cleared.
     */
    fun fetchPage(pageNr: Int, isInfiniteScrolling: Boolean) {
        val stateEvent = RemoteRequest.GetPage(pageNr)

        if (isStateEventAllowed(stateEvent)) {
            // ADD STATE EVENT
            addStateEvent(stateEvent)

            // FETCH DATA
            rankRepository.fetchRank(stateEvent).onEach { dataState ->
                dataState?.let {
                    // Loading is cleared only by emissions that carry data, so a message-only
                    // emission leaves _isLoading unchanged.
                    dataState.data?.let { fetchedPage ->
                        _isLoading.value = false
                        // the first entry goes to the rank, the rest stays in the page
                        if (isInfiniteScrolling) fetchedPage.list.toMutableList().apply {
                            // Works on a copy, so fetchedPage keeps its full list. For a list [a,
                            // b, c], _rank gets a and _page gets a copy of the page holding [b,
                            // c]. An empty list updates neither.
                            if (!isNullOrEmpty()) {
                                _rank.value = get(0)
                                removeAt(0)
                                _page.value = fetchedPage.copy(list = this)
                            }
                        }
                        else handlePage(fetchedPage)

                    }

                    // ADD STATE MESSAGE
                    dataState.stateMessage?.let { stateMessage ->
                        addStateMessage(stateMessage)
                    }

                    // REMOVE STATE EVENT
                    dataState.stateEvent?.let { removeStateEvent(stateEvent) }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun setPage(page: Page) {
        _page.value = page
    }

    /**
     * Analytics is tracked on every call, even when the type is unchanged. The preference is
     * written before the state is rebuilt from the same converted type, and both steps are skipped
     * when the stored type already matches.
     */
    fun selectFilter(rankType: Int) {
        mixpanelService.trackRankTypeSelected()
        val type = rankType.convertToRankType()
        if (rankTypeManager.searchPreferences.getRankType() != type) {
            rankTypeManager.searchPreferences.setRankType(type)
            rankTypeManager.mutableState.value = rankTypeManager.buildState(type)
        }
    }

    companion object {
        /**
         * statusCode has no default and must always be passed, while the message does have one.
         * The response is built as an error shown as a snackbar and goes through addStateMessage
         * like any repository message.
         */
        fun MainViewModel.showErrorMessage(
            message: String = "No message provided",
            statusCode: Int
        ) {
            val response = Response(
                message, UiComponent.SnackBar,
                MessageType.Error,
                statusCode
            )
            addStateMessage(StateMessage(response))
        }
    }
}
