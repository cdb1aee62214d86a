/*
 * Retrofit interface for rankings over four periods: daily, weekly, monthly and all-time. Each
 * period has a paged fetch that returns a Page and a name search that returns a plain list of
 * Rank.
 */
package campaign.api

import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.model.Rank
import retrofit2.http.GET
import retrofit2.http.Query

interface RankingApi {
  /**
   * page is sent as a query parameter; nothing here fixes whether numbering starts at 0 or 1.
   */
  @GET("/statistics/daily")
  suspend fun fetchDailyPage(@Query("page") page: Int): Page

  /**
   * Search is not paged, so a broad name can return a long list.
   */
  @GET("/statistics/daily/search")
  suspend fun searchDailyRanks(@Query("name") name: String): List<Rank>

  @GET("/statistics/weekly")
  suspend fun fetchWeeklyPage(@Query("page") page: Int): Page

  @GET("/statistics/weekly/search")
  suspend fun searchWeeklyRanks(@Query("name") name: String): List<Rank>

  @GET("/statistics/monthly")
  suspend fun fetchMonthlyPage(@Query("page") page: Int): Page

  @GET("/statistics/monthly/search")
  suspend fun searchMonthlyRanks(@Query("name") name: String): List<Rank>

  @GET("/statistics/alltime")
  suspend fun fetchAlltimePage(@Query("page") page: Int): Page

  @GET("/statistics/alltime/search")
  suspend fun searchAlltimeRanks(@Query("name") name: String): List<Rank>
}
