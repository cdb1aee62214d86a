/*
 * Routes ranking requests to the RankingApi endpoint for the requested period, both for text
 * search and for fetching one page of rankings.
 */
package app.data.repository

import campaign.api.RankingApi
import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.model.Rank
import com.obsavo.commoncoolture.model.RankType

class RankServiceImpl(
    private val rankApi: RankingApi
) : RankService {

    override suspend fun search(type: RankType, text: String): List<Rank> {
        // Monthly, Weekly and AllTime each map to their own endpoint, and any other RankType falls
        // back to the daily endpoint.
        return when (type) {
            is RankType.Monthly -> rankApi.searchMonthlyRanks(text)
            is RankType.Weekly -> rankApi.searchWeeklyRanks(text)
            is RankType.AllTime -> rankApi.searchAlltimeRanks(text)
            else -> rankApi.searchDailyRanks(text)
        }
    }

    override suspend fun getRank(type: RankType, page: Int): Page {
        // Uses the same period mapping as search, and passes the page number through unchanged
        // without any range check.
        return when (type) {
            is RankType.Monthly -> rankApi.fetchMonthlyPage(page)
            is RankType.Weekly -> rankApi.fetchWeeklyPage(page)
            is RankType.AllTime -> rankApi.fetchAlltimePage(page)
            else -> rankApi.fetchDailyPage(page)
        }
    }

}
