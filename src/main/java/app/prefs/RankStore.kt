/*
 * Contract for reading and saving the selected ranking period as a RankType.
 */
package app.prefs

import com.obsavo.commoncoolture.model.RankType

interface RankStore {
    fun getRankType(): RankType
    fun setRankType(rankType: RankType)
}
