/*
 * Retrofit interface for campaign endpoints. Two suspend GET calls load the campaign list and one
 * campaign's details, and two POST calls send an answer and history.
 */
package campaign.api

import app.data.dto.CampaignHistoryDto
import app.data.dto.UpdateCampaignDto
import com.obsavo.commoncoolture.model.Campaign
import com.obsavo.commoncoolture.model.CampaignDetails
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CampaignApi {
  @GET("/campaigns")
  suspend fun fetchCampaigns(): List<Campaign>

  /**
   * The id is sent as a query parameter, so the request is /campaigns/id?id=..., not a path
   * segment.
   */
  @GET("/campaigns/id")
  suspend fun fetchCampaignDetails(@Query("id") id: String): CampaignDetails

  @POST("/campaigns/answer")
  suspend fun submitAnswer(@Body body: UpdateCampaignDto)

  @POST("/campaigns/history")
  suspend fun submitHistory(@Body history: CampaignHistoryDto)
}
