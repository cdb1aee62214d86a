/*
 * Gson model for one leaderboard entry, where the JSON key "order" fills position.
 */
package com.obsavo.commoncoolture.model

import com.google.gson.annotations.SerializedName

data class Rank(
  @SerializedName("id") val id: String,
  @SerializedName("order") val position: Int,
  @SerializedName("image") val image: String,
  @SerializedName("username") val username: String,
  @SerializedName("xp") val xp: Int,
  var isSearchMode: Boolean = false
) {
  override fun toString(): String {
    return "Rank(" +
      "id=$id, " +
      "position=$position, " +
      "image=$image, " +
      "username=$username, " +
      "xp=$xp, " +
      "isSearchMode=$isSearchMode)"
  }
}
