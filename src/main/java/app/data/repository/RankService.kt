/*
 * Ranking reads: a text search that returns matching ranks, and a numbered page of a ranking
 * returned as a Page.
 */
package app.data.repository

import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.model.Rank
import com.obsavo.commoncoolture.model.RankType

/**
 * RankType selects which ranking a search or page call reads.
 */
interface RankService {

    suspend fun search(type: RankType, text: String): List<Rank>
    suspend fun getRank(type: RankType, page: Int): Page

}
