/*
 * Gson-mapped history entry pairing a question id with an xp integer and a nullable answeredId.
 */
package app.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateHistory(
    @SerializedName("answeredId")
    val answeredId: String?,
    @SerializedName("questionId")
    val questionId: String,
    @SerializedName("xp")
    val xp: Int
)
