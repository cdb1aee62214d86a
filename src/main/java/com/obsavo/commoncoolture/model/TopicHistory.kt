/*
 * Per-topic answer tally read from JSON and parcelable; successRate turns the correct and answered
 * counts into a percentage.
 */
package com.obsavo.commoncoolture.model

import android.os.Parcelable
import core.util.math.percent
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopicHistory(
  @SerializedName("topicId") val topicId: String,
  @SerializedName("topicTitle") val topicTitle: String,
  @SerializedName("answeredIds") val answeredIds: Int,
  @SerializedName("correctIds") val correctIds: Int
) : Parcelable {

  fun answered() = answeredIds

  fun correct() = correctIds

  /**
   * Calls the percent infix with correct on the left and answered on the right; a zero answered
   * count is handled inside percent.
   */
  fun successRate() = correct() percent answered()

  override fun toString(): String {
    return "TopicHistory(" +
      "topicId=$topicId, " +
      "topicTitle=$topicTitle, " +
      "answeredIds=$answeredIds, " +
      "correctIds=$correctIds" +
      ")"
  }
}
