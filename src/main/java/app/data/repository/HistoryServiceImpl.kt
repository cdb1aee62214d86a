/*
 * Implements HistoryService over UserHistoryApi, keeping no state and returning reads exactly as
 * the API gives them.
 */
package app.data.repository

import campaign.api.UserHistoryApi
import app.data.dto.UpdateHistory

class HistoryServiceImpl(
    private val historyApi: UserHistoryApi
) : HistoryService {

    /**
     * The inferred type must stay compatible with List<UserHistory>.
     */
    override suspend fun getUserHistory() =
        historyApi.fetchUserHistory()

    /**
     * Any value postUserHistory returns is dropped; failures propagate as exceptions.
     */
    override suspend fun saveUserHistory(updateHistory: UpdateHistory) {
        historyApi.postUserHistory(updateHistory)
    }

}
