/*
 * Reading the user history list and saving one UpdateHistory; each implementation decides where
 * the data comes from.
 */
package app.data.repository

import app.data.dto.UpdateHistory
import com.obsavo.commoncoolture.model.UserHistory

/**
 * Both calls suspend; getUserHistory takes no user id parameter.
 */
interface HistoryService {

    suspend fun getUserHistory(): List<UserHistory>
    suspend fun saveUserHistory(updateHistory: UpdateHistory)
}
