/*
 * Groups the campaign and history services with an IO dispatcher; each method hands this
 * repository to a one-shot coroutine object and returns its flow.
 */
package app.repository

import app.data.repository.CampaignService
import app.data.repository.HistoryService
import app.main.RemoteRequest
import app.questionnaire.QuestionnaireEvent
import kotlinx.coroutines.CoroutineDispatcher

class HistoryRepository(
    val campaignService: CampaignService,
    val historyService: HistoryService,
    val ioDispatcher: CoroutineDispatcher
) {
    fun getHistory(stateEvent: RemoteRequest.GetHistory) = GetHistoryCoroutine(this, stateEvent)()

    /**
     * The event's campaignId decides which of the two services receives the update.
     */
    fun updateHistory(stateEvent: QuestionnaireEvent.UpdateUserHistoryEvent) = UpdateHistoryCoroutine(this, stateEvent)()
}
