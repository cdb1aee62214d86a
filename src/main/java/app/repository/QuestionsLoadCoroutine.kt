package app.repository

import app.core.getToken
import app.core.mapQuestions
import app.core.safeApiCall
import app.core.showMessage
import app.data.model.Question
import app.data.network.util.ApiResponseHandler
import app.questionnaire.QuestionnaireEvent
import app.util.Result
import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.FlowCollector

class QuestionsLoadCoroutine(
    private val repository: QuestionsRepository,
    private val context: QuestionnaireEvent.GetQuestionsEvent
) {

    /**
     * Emits at most one page, and only after the token lookup succeeds.
     */
    suspend operator fun invoke(collector: FlowCollector<Page<Question>>) {
        getToken().also {
            if (it is Result.Success) {
                object : ApiResponseHandler(
                    apiResult = context.categoryId.let { categoryId ->
                        // Without a category the combined question set is loaded.
                        if (categoryId == null) safeApiCall(repository.ioDispatcher) { GetComboCoroutine(repository)() }
                        else safeApiCall(repository.ioDispatcher) { GetQuestionsForCoroutine(repository, categoryId)() }
                    },
                    context = context
                ) {
                    // Each loaded question list is mapped with this event as its context.
                    override suspend fun handleData(data: List<Question>) = data.mapQuestions(context)
                }.getResult().also { collector.emit(it) }

            } else if (it is Result.Failure) {
                // A failed token lookup only shows a message, and the collector receives nothing.
                showMessage("Logout user.", UiComponent.None, context)
            }
        }
    }
}
