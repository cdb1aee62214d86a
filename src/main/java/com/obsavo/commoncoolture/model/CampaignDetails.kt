package com.obsavo.commoncoolture.model

import com.google.gson.annotations.SerializedName

/**
 * A campaign with its questions, plus the image, website and promo code shown on its result.
 */
data class CampaignDetails(
  @SerializedName("_id") val id: String,
  @SerializedName("image") val image: String?,
  @SerializedName("webLink") val webLink: String?,
  @SerializedName("promoCode") val promoCode: String?,
  @SerializedName("questions") val questions: List<Question>
)
