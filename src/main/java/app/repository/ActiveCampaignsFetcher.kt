/*
 * Loads the active campaign list for a GetCampaigns request and emits the outcome into a flow.
 * fetch first asks getToken for a token. On success, it calls the campaign service through
 * safeApiCall and passes the outcome to an ApiResponseHandler. On failure, it emits a message
 * instead. Each call emits exactly one value.
 */
package app.repository

import app.core.getToken
import app.core.safeApiCall
import app.core.showMessage
import app.core.mapResponse
import app.data.network.util.ApiResponseHandler
import app.main.RemoteRequest.GetCampaigns
import app.state.DataState
import app.util.Result
import com.obsavo.commoncoolture.model.Campaign
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.FlowCollector

class ActiveCampaignsFetcher(
    private val repository: CampaignRepository,
    private val request: GetCampaigns
) {
    suspend fun fetch(collector: FlowCollector<DataState<List<Campaign>>?>) {
        // A token Failure skips the service call and emits a Logout user. message with
        // UiComponent.None for this request.
        when (val result = getToken()) {
            is Result.Success -> {
                val token = result.data
                // safeApiCall is given the repository's ioDispatcher to run the service call, and
                // its outcome goes to the handler below.
                val apiResult = safeApiCall(repository.ioDispatcher) {
                    repository.service.getCampaigns()
                }
                // handleData wraps the campaign list into the result that gets emitted.
                val response = object : ApiResponseHandler<List<Campaign>>(
                    apiResult,
                    request
                ) {
                    override suspend fun handleData(data: List<Campaign>): DataState<List<Campaign>> {
                        return data.mapResponse(request)
                    }
                }.getResult()
                collector.emit(response)
            }
            is Result.Failure -> collector.emit(showMessage<List<Campaign>>("Logout user.", UiComponent.None, request))
        }
    }
}
