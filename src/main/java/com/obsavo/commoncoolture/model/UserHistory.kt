/*
 * Holds one category's topic results, totals its answered and correct counts across all its
 * TopicHistory entries, and can travel through a Parcel. The Parcel constructor must read fields
 * in the exact order writeToParcel writes them: three strings, a topic count, then each topic in
 * its own parcel form.
 */
package com.obsavo.commoncoolture.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import core.util.math.percent

data class UserHistory(
    @SerializedName("categoryId")
    val categoryId: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("topics")
    val topics: List<TopicHistory>,
) : Parcelable {

    // Topics are stored as a count followed by each entry, without per-item null markers
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { (TopicHistory::class.java.getField("CREATOR").get(null) as Parcelable.Creator<*>).createFromParcel(parcel) as TopicHistory }
    )

    /**
     * Adds up each topic's answered(); an empty list returns 0.
     */
    fun answered(): Int {
        var answered = 0
        if (topics.isNotEmpty()) {
            topics.forEach { answered += it.answered() }
        }

        return answered
    }

    fun correct(): Int {
        var correct = 0
        if (topics.isNotEmpty()) {
            topics.forEach { correct += it.correct() }
        }

        return correct
    }

    /**
     * Sums first, then applies percent once, so larger topics weigh more; for example, 3 of 4 and
     * 1 of 6 pass correct 4 and answered 10. An empty list returns 0 without calling percent.
     */
    fun successRate(): Int {
        var success = 0
        if (topics.isNotEmpty()) {
            var answered = 0
            var correct = 0
            topics.forEach {
                answered += it.answered()
                correct += it.correct()
            }

            success = correct percent answered
        }

        return success
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.categoryId)
        parcel.writeString(this.image)
        parcel.writeString(this.title)
        parcel.writeInt(this.topics.size)
        // Each topic is written with flags 0, and the constructor rebuilds it through
        // TopicHistory's CREATOR field, which it looks up by reflection.
        this.topics.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<UserHistory> {
        override fun createFromParcel(parcel: Parcel): UserHistory {
            return UserHistory(parcel)
        }

        override fun newArray(size: Int): Array<UserHistory?> {
            return arrayOfNulls(size)
        }
    }
}
