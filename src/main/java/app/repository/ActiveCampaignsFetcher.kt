package app.repository

import app.data.network.util.ApiResponseHandler
import app.util.Result
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.FlowCollector

class ActiveCampaignsFetcher(
    private val repository: CampaignRepository,
    private val request: GetCampaigns
) {
    /**
     * Emits exactly one result when an auth token is available. If the token lookup fails, nothing
     * is emitted and only a logout event is logged.
     */
    suspend fun fetch(channel: FlowCollector<DataState<Result<List<InvitationPreviewInfo>>>>) {
        when (val result = getAuthToken()) {
            is Result.Success -> {
                val token = result.data
                val apiResult = safeApiCall(repository.ioDispatcher) {
                    repository.service.getCampaigns()
                }
                // handleData turns the CampaignPreview list into the InvitationPreviewInfo result
                // that gets emitted.
                val response = object : ApiResponseHandler<List<InvitationPreviewInfo>, List<CampaignPreview>>(
                    apiResult,
                    request
                ) {
                    override suspend fun handleData(data: List<CampaignPreview>): DataState<Result<List<InvitationPreviewInfo>>> {
                        return data.toActiveCampaignsResult(request)
                    }
                }.getResult()
                channel.emit(response)
            }
            is Result.Failure -> logEvent("Logout user.", UiComponent.None, request)
        }
    }
}
