/*
 * Retrofit interface with one suspend GET that loads all categories.
 */
package campaign.api

import com.obsavo.commoncoolture.model.Category
import retrofit2.http.GET

interface CategoryApi {
  @GET("/categories")
  suspend fun fetchCategories(): List<Category>
}
