package com.obsavo.commoncoolture.model

import com.google.gson.annotations.SerializedName

/**
 * One answer of a question; isCorrect marks the right one.
 */
data class Answer(
  @SerializedName("_id") val uuid: String,
  @SerializedName("content") val content: String,
  @SerializedName("isCorrect") val isCorrect: Boolean
)
