/*
 * Records a campaign as done by sending its id to the campaign service and emitting a Unit result
 * into a flow. markDone gets a token first. On success, it posts a CampaignHistoryDto through
 * safeApiCall, and an ApiResponseHandler turns the outcome into a DataState. Without a token, it
 * emits a Logout user. message with no UI component. Each call emits exactly one value.
 */
package app.repository

import app.core.getToken
import app.core.safeApiCall
import app.core.showMessage
import app.core.mapResponse
import app.data.dto.CampaignHistoryDto
import app.data.network.util.ApiResponseHandler
import app.questionnaire.QuestionnaireEvent
import app.state.DataState
import app.util.Result
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.FlowCollector

class MarkCampaignDoneWorker(
    private val repository: CampaignRepository,
    private val doneRequest: QuestionnaireEvent.CampaignHistoryEvent
) {
    suspend fun markDone(collector: FlowCollector<DataState<Unit>?>) {
        when (val result = getToken()) {
            is Result.Success -> {
                val token = result.data

                val apiResult = safeApiCall(repository.ioDispatcher) {
                    // Only doneRequest.campaignId is sent, wrapped in CampaignHistoryDto.
                    repository.service.saveCampaignHistory(CampaignHistoryDto(doneRequest.campaignId))
                }

                // The call yields Unit, so handleData only wraps it into a Unit result.
                val response = object : ApiResponseHandler<Unit>(apiResult, doneRequest) {
                    override suspend fun handleData(
                        data: Unit
                    ): DataState<Unit> {
                        return data.mapResponse(doneRequest)
                    }
                }.getResult()

                // Emits the handler's result, tagged with doneRequest.
                collector.emit(response)
            }
            is Result.Failure -> collector.emit(showMessage<Unit>("Logout user.", UiComponent.None, doneRequest))
        }
    }
}
