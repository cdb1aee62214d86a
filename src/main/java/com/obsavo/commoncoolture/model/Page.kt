/*
 * Gson model for one page of a paged leaderboard: the page number, overall item and page totals,
 * and that page's Rank entries.
 */
package com.obsavo.commoncoolture.model

import com.google.gson.annotations.SerializedName

data class Page(
 @SerializedName("page")
 var page: Int,
 @SerializedName("totalItems")
 val totalItems: Int,
 @SerializedName("totalPages")
 val totalPages: Int,
 @SerializedName("list")
 val list: List<Rank>
) {
  override fun toString(): String {
    return "Page(page=$page, " +
      "totalItems=$totalItems, " +
      "totalPages=$totalPages, " +
      "list=$list" +
      ")"
  }
}
