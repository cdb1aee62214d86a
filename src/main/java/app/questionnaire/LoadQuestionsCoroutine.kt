/*
 * Loads questions as a flow launched in the caller's scope and applies each emitted result to the
 * questions view model. Question data replaces the list state, is then published, and is reported
 * to the analytics service as category or combo questions depending on whether categoryId is set.
 * State messages are forwarded, and a non-null state event removes this loader's own event.
 */
package app.questionnaire

import app.repository.QuestionsLoadCoroutine
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoadQuestionsCoroutine(
        private val viewModel: QuestionsViewModel,
        private val stateEvent: QuestionnaireEvent.GetQuestionsEvent,
        private val categoryId: String?
) {

    operator fun invoke(coroutineScope: CoroutineScope) {

        flow { QuestionsLoadCoroutine(viewModel.questionsRepository, stateEvent)(this) }
                .onEach { result ->
                    result ?: return@onEach

                    result.data?.let { questions ->
                        viewModel.questionListState.replaceQuestions(questions)
                        // Published after the list state has already been reset to index 0.
                        viewModel.mutableQuestions.value = questions

                        // A non-null categoryId is tracked as category questions. A null one is
                        // tracked as combo questions.
                        categoryId?.let {
                            viewModel.mixpanelService.trackCategoryQuestions()
                        } ?: let {
                            viewModel.mixpanelService.trackComboQuestions()
                        }
                    }

                    result.stateMessage?.let { message ->
                        viewModel.addStateMessage(message)
                    }

                    result.stateEvent?.let {
                        // Removes the event this loader was built with, not the one inside the
                        // result.
                        viewModel.removeStateEvent(stateEvent)
                    }
                }
                .launchIn(coroutineScope)

    }

}
