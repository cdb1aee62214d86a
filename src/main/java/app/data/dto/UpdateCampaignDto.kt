/*
 * Gson-mapped payload linking one answer to one question within a campaign, each given as a string
 * identifier.
 */
package app.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateCampaignDto(
    @SerializedName("campaignId")
    val campaignId: String,
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("answerId")
    val answerId: String
)
