package com.obsavo.commoncoolture.model

import com.google.gson.annotations.SerializedName

/**
 * A quiz category; its id is sent back as the categoryId of the questions request.
 */
data class Category(
  @SerializedName("_id") val uuid: String,
  @SerializedName("title") val title: String,
  @SerializedName("image") val image: String
)
