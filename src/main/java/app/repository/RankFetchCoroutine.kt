package app.repository

import app.core.getToken
import app.core.mapPage
import app.core.safeApiCall
import app.core.showMessage
import app.data.network.util.ApiResponseHandler
import app.main.RemoteRequest
import app.util.Result
import com.obsavo.commoncoolture.model.UiComponent
import com.obsavo.commoncoolture.model.Page
import kotlinx.coroutines.flow.FlowCollector

class RankFetchCoroutine(
    private val repository: RankRepository,
    private val context: RemoteRequest.GetPage,
) {

    /**
     * Emits one page when a token is available; otherwise it only shows a message.
     */
    suspend operator fun invoke(collector: FlowCollector<Page<Result>>) {
        getToken().also {
            if (it is Result.Success) {
                object : ApiResponseHandler(
                    apiResult = safeApiCall(repository.ioDispatcher) {
                        /**
                         * The rank type comes from stored preferences, and only the page number
                         * comes from the request.
                         */
                        repository.service.getRank(
                            repository.searchPreferences.rankType,
                            context.pageNumber
                        )
                    },
                    context = context
                ) {
                    override suspend fun handleData(data: Page<app.data.model.Rank>) =
                        data.mapPage(context)
                }.getResult().also { collector.emit(it) }

            } else if (it is Result.Failure) {
                // No request is made here, and the collector gets no page.
                showMessage("Logout user.", UiComponent.None, context)
            }
        }
    }
}
