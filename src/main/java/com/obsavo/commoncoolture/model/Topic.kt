/*
 * Parcelable Gson model of a quiz topic, keyed by "_id" and tied to a category by categoryId;
 * @Parcelize generates the Parcel code.
 */
package com.obsavo.commoncoolture.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Topic(
  @SerializedName("title") val title: String,
  @SerializedName("_id") val uuid: String,
  @SerializedName("categoryId") val categoryId: String
) : Parcelable {
  override fun toString(): String {
    return "Topic(title=$title, uuid=$uuid, categoryId=$categoryId)"
  }
}
