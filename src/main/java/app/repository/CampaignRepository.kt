/*
 * Exposes campaign operations as flows, each backed by a new worker object that receives this
 * repository for its service and dispatcher.
 */
package app.repository

import app.main.RemoteRequest
import app.questionnaire.QuestionnaireEvent
import app.state.DataState
import com.obsavo.commoncoolture.model.Campaign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CampaignRepository(
    val service: app.data.repository.CampaignService,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The flow is cold, so the fetch runs again each time it is collected and does nothing until
     * then.
     */
    fun getActiveCampaigns(stateEvent: RemoteRequest.GetCampaigns): Flow<DataState<List<Campaign>>?> =
        flow { ActiveCampaignsFetcher(this@CampaignRepository, stateEvent).fetch(this) }

    /**
     * Each collection creates a new MarkCampaignDoneWorker, which emits one Unit result.
     */
    fun updateCampaignHistory(stateEvent: QuestionnaireEvent.CampaignHistoryEvent): Flow<DataState<Unit>?> =
        flow { MarkCampaignDoneWorker(this@CampaignRepository, stateEvent).markDone(this) }
}
