/*
 * Searches ranks by name within the preferred rank type and emits the handled result once to the
 * collector.
 */
package app.repository

import app.core.safeApiCall
import app.core.mapResponse
import app.data.network.util.ApiResponseHandler
import app.main.RemoteRequest
import app.state.DataState
import com.obsavo.commoncoolture.model.Rank
import kotlinx.coroutines.flow.FlowCollector

class RankSearchCoroutine(
    private val repository: RankRepository,
    private val searchParams: RemoteRequest.Search
) {

    /**
     * Unlike the page fetch, this skips the token lookup, so the request is always attempted and
     * no logout message can come from here.
     */
    suspend operator fun invoke(collector: FlowCollector<DataState<List<Rank>>?>) {
        val apiResult = safeApiCall(repository.ioDispatcher) {
                repository.service.search(
                    repository.searchPreferences.getRankType(),
                    searchParams.name
                )
            }
        object : ApiResponseHandler<List<Rank>>(
            response = apiResult,
            remoteRequest = searchParams
        ) {
            override suspend fun handleData(data: List<Rank>) =
                data.mapResponse(searchParams)
        }.getResult().also { collector.emit(it) }
    }
}
