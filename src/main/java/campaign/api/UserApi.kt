/*
 * Retrofit interface that loads the current user and creates a user from a NewUserRequest, both
 * returning User.
 */
package campaign.api

import app.data.dto.NewUserRequest
import com.obsavo.commoncoolture.model.User
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {
  @GET("/users/me")
  suspend fun fetchCurrentUser(): User

  @POST("/users/new")
  suspend fun createUser(@Body body: NewUserRequest): User
}
