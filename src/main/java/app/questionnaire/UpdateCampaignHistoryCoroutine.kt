/*
 * Collects the repository's campaign-history update flow in the given scope, logging messages and
 * dropping the state event once data arrives.
 */
package app.questionnaire

import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal class UpdateCampaignHistoryCoroutine(
  private val scope: CoroutineScope,
  private val viewModel: QuestionsViewModel,
  private val stateEvent: QuestionnaireEvent.CampaignHistoryEvent
) {

  fun run() {
    val repositoryJob = viewModel.campaignRepository.updateCampaignHistory(stateEvent)
    repositoryJob.onEach {
      it?.stateMessage?.let { stateMessage ->
        Timber.d(stateMessage.response.message)
      }
      // Any emission carrying non-null data removes the event; null emissions or message-only ones
      // leave it registered.
      it?.data?.let {
        viewModel.removeStateEvent(stateEvent)
      }
    }.launchIn(scope)
  }

}
