package app.repository

import app.core.mapRanks
import app.core.safeApiCall
import app.data.network.util.ApiResponseHandler
import app.main.RemoteRequest
import app.util.Result
import com.obsavo.commoncoolture.model.Page
import kotlinx.coroutines.flow.FlowCollector

class RankSearchCoroutine(
    private val repository: RankRepository,
    private val searchParams: RemoteRequest.Search
) {

    /**
     * Unlike the paged fetch, this search runs without first obtaining a token.
     */
    suspend operator fun invoke(collector: FlowCollector<Page<Result>>) {
        object : ApiResponseHandler(
            apiResult = safeApiCall(repository.ioDispatcher) {
                /**
                 * The stored rank type is sent along with the searched name.
                 */
                repository.service.search(
                    repository.searchPreferences.rankType,
                    searchParams.name
                )
            },
            context = searchParams
        ) {
            override suspend fun handleData(data: List<app.data.model.Rank>) =
                data.mapRanks(searchParams)
        }.getResult().also { collector.emit(it) }
    }
}
