/*
 * Gson model for a quiz question, mapped from JSON keys such as "_id", holding its answers plus an
 * optional level, category and topic.
 */
package com.obsavo.commoncoolture.model

import com.google.gson.annotations.SerializedName

data class Question(
  @SerializedName("_id") val uuid: String,
  @SerializedName("content") val content: String,
  @SerializedName("level") val level: Int? = 1,
  @SerializedName("image") val image: String,
  @SerializedName("answers") val answers: List<Answer>,
  @SerializedName("category") val category: String? = null,
  @SerializedName("topic") val topic: String? = null
) {
  override fun toString(): String {
    return "Question(uuid=$uuid, " +
      "content=$content, " +
      "level=$level, " +
      "image=$image, " +
      "answers=$answers, " +
      "category=$category, " +
      "topic=$topic" +
      ")"
  }
}
