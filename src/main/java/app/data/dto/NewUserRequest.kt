/*
 * Gson-mapped user payload whose id property is read and written under the JSON key _id.
 */
package app.data.dto

import com.google.gson.annotations.SerializedName

data class NewUserRequest(
    @SerializedName("_id")
    val id: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("username")
    val username: String
)
