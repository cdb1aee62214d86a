/*
 * Implements CampaignService by holding only the CampaignApi given at construction. Results and
 * exceptions reach callers unchanged, and nothing is kept between calls.
 */
package app.data.repository

import campaign.api.CampaignApi
import app.data.dto.CampaignHistoryDto
import app.data.dto.UpdateCampaignDto

/**
 * Each method forwards directly to CampaignApi with no mapping.
 */
class CampaignServiceImpl(
    private val campaignApi: CampaignApi
) : CampaignService {

    /**
     * The inferred return type comes from fetchCampaigns and must stay compatible with
     * List<Campaign> in the interface.
     */
    override suspend fun getCampaigns() =
        campaignApi.fetchCampaigns()

    override suspend fun getCampaignDetails(id: String) =
        campaignApi.fetchCampaignDetails(id)

    /**
     * The result of submitAnswer is discarded; callers see only completion or a thrown exception.
     */
    override suspend fun updateCampaign(updateCampaignDto: UpdateCampaignDto) {
        campaignApi.submitAnswer(updateCampaignDto)
    }

    override suspend fun saveCampaignHistory(historyDto: CampaignHistoryDto) {
        campaignApi.submitHistory(historyDto)
    }

}
