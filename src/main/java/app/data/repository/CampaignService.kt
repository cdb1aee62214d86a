/*
 * The campaign data operations the app depends on: list campaigns, load one campaign's details by
 * id, submit an answer update and save a history entry.
 */
package app.data.repository

import app.data.dto.CampaignHistoryDto
import app.data.dto.UpdateCampaignDto
import com.obsavo.commoncoolture.model.Campaign
import com.obsavo.commoncoolture.model.CampaignDetails

/**
 * All calls suspend, so run them in a coroutine; update and save return nothing.
 */
interface CampaignService {

    suspend fun getCampaigns(): List<Campaign>
    suspend fun getCampaignDetails(id: String): CampaignDetails
    suspend fun updateCampaign(updateCampaignDto: UpdateCampaignDto)
    suspend fun saveCampaignHistory(historyDto: CampaignHistoryDto)

}
