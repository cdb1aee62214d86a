/*
 * Retrofit interface on one /history path: GET returns the user's history list, and POST sends an
 * UpdateHistory body with no response value.
 */
package campaign.api

import app.data.dto.UpdateHistory
import com.obsavo.commoncoolture.model.UserHistory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserHistoryApi {
  @GET("/history")
  suspend fun fetchUserHistory(): List<UserHistory>

  @POST("/history")
  suspend fun postUserHistory(@Body body: UpdateHistory)
}
