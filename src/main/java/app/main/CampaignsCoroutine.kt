/*
 * Loads active campaigns for the main view model by collecting the repository's flow. Each
 * non-null emission publishes any campaign data, queues any state message and, once a state event
 * is present, removes the request that started the load.
 */
package app.main

import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun MainViewModel.loadCampaigns(event: RemoteRequest.GetCampaigns) {
    // launchIn starts collection as a child of the caller's job and returns at once, without
    // waiting for emissions.
    campaignRepository.getActiveCampaigns(event)
        .onEach {
            it?.let {
                it.data?.let { campaigns ->
                    _campaigns.value = campaigns
                }
                it.stateMessage?.let { message ->
                    addStateMessage(message)
                }
                it.stateEvent?.let {
                    removeStateEvent(event)
                }
            }
        }
        .launchIn(CoroutineScope(coroutineContext))
}
