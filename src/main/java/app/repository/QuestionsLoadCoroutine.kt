package app.repository

import app.core.getToken
import app.core.safeApiCall
import app.core.showMessage
import app.core.mapResponse
import app.data.network.util.ApiResponseHandler
import app.questionnaire.QuestionnaireEvent
import app.state.DataState
import app.util.Result
import com.obsavo.commoncoolture.model.Question
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.FlowCollector

class QuestionsLoadCoroutine(
    private val repository: QuestionsRepository,
    private val stateEvent: QuestionnaireEvent.GetQuestionsEvent
) {

    /**
     * Emits at most one question list, and only after the token lookup succeeds.
     */
    suspend operator fun invoke(collector: FlowCollector<DataState<List<Question>>?>) {
        getToken().also {
            if (it is Result.Success) {
                val apiResult = stateEvent.categoryId.let { categoryId ->
                        // Without a category the combined question set is loaded.
                        if (categoryId == null) safeApiCall(repository.ioDispatcher) { GetComboCoroutine(repository)() }
                        else safeApiCall(repository.ioDispatcher) { GetQuestionsForCoroutine(repository, categoryId)() }
                    }
                object : ApiResponseHandler<List<Question>>(
                    response = apiResult,
                    remoteRequest = stateEvent
                ) {
                    // Each loaded question list is mapped with this event as its context.
                    override suspend fun handleData(data: List<Question>) = data.mapResponse(stateEvent)
                }.getResult().also { collector.emit(it) }

            } else if (it is Result.Failure) {
                // A failed token lookup makes no request; the collector receives only the message.
                collector.emit(showMessage<List<Question>>("Logout user.", UiComponent.None, stateEvent))
            }
        }
    }
}
