/*
 * Loads a campaign by id as a flow launched in the caller's scope and applies each emitted result
 * to the questions view model. Campaign data first resets the question list state to index 0 with
 * the first question active, and then publishes the questions. Any state message is added, and a
 * non-null state event clears the event this loader was built with.
 */
package app.questionnaire

import app.repository.CampaignByIdFetcher
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoadCampaignCoroutine(private val viewModel: QuestionsViewModel, private val stateEvent: QuestionnaireEvent.GetCampaignEvent) {

    operator fun invoke(coroutineScope: CoroutineScope) {

        flow { CampaignByIdFetcher(viewModel.campaignRepository, stateEvent).fetch(this) }
                .onEach { result ->
                    result ?: return@onEach

                    result.data?.let { campaignDetails ->
                        viewModel.mutableCampaignDetails.value = campaignDetails
                        viewModel.questionListState.replaceQuestions(campaignDetails.questions)
                        viewModel.mutableQuestions.value = campaignDetails.questions
                    }

                    result.stateMessage?.let { message ->
                        viewModel.addStateMessage(message)
                    }

                    result.stateEvent?.let {
                        // The event removed is the one passed to the constructor, not the one
                        // carried by the result.
                        viewModel.removeStateEvent(stateEvent)
                    }
                }
                .launchIn(coroutineScope)

    }

}
