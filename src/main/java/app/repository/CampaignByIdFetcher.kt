package app.repository

import app.core.getToken
import app.core.safeApiCall
import app.core.showMessage
import app.core.mapResponse
import app.data.network.util.ApiResponseHandler
import app.questionnaire.QuestionnaireEvent
import app.state.DataState
import app.util.Result
import com.obsavo.commoncoolture.model.CampaignDetails
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.FlowCollector

class CampaignByIdFetcher(
    private val repository: CampaignRepository,
    private val stateEvent: QuestionnaireEvent.GetCampaignEvent
) {
    /**
     * Fetches details for stateEvent.campaignId and emits one result. Without an auth token
     * nothing is emitted, and only a logout event is logged for this event.
     */
    suspend fun fetch(collector: FlowCollector<DataState<CampaignDetails>?>) {
        when (val result = getToken()) {
            is Result.Success -> {
                val token = result.data

                val apiResult = safeApiCall(repository.ioDispatcher) {
                    repository.service.getCampaignDetails(stateEvent.campaignId)
                }

                // handleData wraps the CampaignDetails response into the result.
                val response =
                    object : ApiResponseHandler<CampaignDetails>(apiResult, stateEvent) {
                        override suspend fun handleData(
                            data: CampaignDetails
                        ): DataState<CampaignDetails> {
                            return data.mapResponse(stateEvent)
                        }
                    }.getResult()

                collector.emit(response)
            }
            is Result.Failure -> collector.emit(showMessage<CampaignDetails>("Logout user.", UiComponent.None, stateEvent))
        }
    }
}
