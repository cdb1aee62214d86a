/*
 * Sends one answer update for a questionnaire event and emits a single Unit DataState through a
 * cold flow. After a token is found, safeApiCall runs the chosen service call on the IO
 * dispatcher, and ApiResponseHandler wraps its outcome with the same event. Both branches of the
 * request produce Unit, so one handler covers either service.
 */
package app.repository

import app.core.getToken
import app.core.safeApiCall
import app.core.showMessage
import app.core.mapResponse
import app.data.dto.UpdateCampaignDto
import app.data.dto.UpdateHistory
import app.data.network.util.ApiResponseHandler
import app.questionnaire.QuestionnaireEvent
import app.state.DataState
import app.util.Result
import com.obsavo.commoncoolture.model.UiComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class UpdateHistoryCoroutine(
    private val repository: HistoryRepository,
    private val update: QuestionnaireEvent.UpdateUserHistoryEvent
) {

    operator fun invoke(): Flow<DataState<Unit>?> {

        return flow {

            when(val token = getToken()) {
                is Result.Success -> {

                    val apiResult = safeApiCall(repository.ioDispatcher) {

                        // A null, empty or whitespace-only campaignId, such as "  ", takes the
                        // history path; any other value, such as "c1", updates the campaign
                        // instead.
                        if (update.campaignId.isNullOrBlank()) {

                            // The history record always carries xp = 1, and answeredId stays null
                            // when the event has no answer.
                            val updateHistory = UpdateHistory(
                                answeredId = update.answer?.uuid,
                                questionId = update.questionId,
                                xp = 1
                            )

                            repository.historyService.saveUserHistory(updateHistory = updateHistory)

                        } else {

                            // Unlike the history record, answerId falls back to an empty string
                            // rather than null when no answer is set.
                            val dto = UpdateCampaignDto(
                                campaignId = update.campaignId,
                                questionId = update.questionId,
                                answerId = update.answer?.uuid ?: ""
                            )

                            repository.campaignService.updateCampaign(updateCampaignDto = dto)

                        }

                    }


                    // getResult builds the emitted state, and handleData maps the Unit payload
                    // through mapResponse with the same update event.
                    val result = object: ApiResponseHandler<Unit>(
                        response = apiResult,
                        remoteRequest = update
                    ) {

                        override suspend fun handleData(data: Unit): DataState<Unit> {
                            return data.mapResponse(update)
                        }

                    }.getResult()

                    emit(result)

                }

                is Result.Failure -> emit(showMessage<Unit>("Logout user.", UiComponent.None, update))

            }

        }

    }

}
