/*
 * Gson-mapped payload carrying a single campaign identifier under the key campaignId.
 */
package app.data.dto

import com.google.gson.annotations.SerializedName

data class CampaignHistoryDto(
    @SerializedName("campaignId")
    val campaignId: String
)
