package com.obsavo.commoncoolture.model

import com.google.gson.annotations.SerializedName

/**
 * A campaign shown in the carousel. The colours are hex strings without the leading '#', and
 * buttonPosition holds the name of a ButtonPosition constant.
 */
data class Campaign(
  @SerializedName("_id") val id: String,
  @SerializedName("image") val image: String,
  @SerializedName("isPlayed") val isPlayed: Boolean,
  @SerializedName("buttonPosition") val buttonPosition: String?,
  @SerializedName("buttonColor") val buttonColor: String,
  @SerializedName("buttonTextColor") val buttonTextColor: String
)
