package app.repository

import app.data.network.util.ApiResponseHandler
import app.questionnaire.QuestionnaireEvent
import app.util.Result
import com.obsavo.commoncoolture.model.CampaignDetails
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.FlowCollector

class CampaignByIdFetcher(
    private val repository: CampaignRepository,
    private val campaignKey: QuestionnaireEvent.GetCampaignEvent
) {
    /**
     * Fetches details for campaignKey.campaignId and emits one result. Without an auth token
     * nothing is emitted, and only a logout event is logged for this event.
     */
    suspend fun fetch(channel: FlowCollector<DataState<Result<CampaignInfo?>>>) {
        when (val result = getAuthToken()) {
            is Result.Success -> {
                val token = result.data

                val apiResult = safeApiCall(repository.ioDispatcher) {
                    repository.service.getCampaignDetails(campaignKey.campaignId)
                }

                // handleData maps the CampaignDetails response into a result that carries a
                // nullable CampaignInfo.
                val response =
                    object : ApiResponseHandler<CampaignInfo?, CampaignDetails>(apiResult, campaignKey) {
                        override suspend fun handleData(
                            data: CampaignDetails
                        ): DataState<Result<CampaignInfo?>> {
                            return data.toCampaignByIdResult(campaignKey)
                        }
                    }.getResult()

                channel.emit(response)
            }
            is Result.Failure -> logEvent("Logout user.", UiComponent.None, campaignKey)
        }
    }
}
