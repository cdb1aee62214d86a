/*
 * Stores the selected RankType in SharedPreferences as an integer and converts it back when read.
 */
package app.prefs

import android.content.SharedPreferences
import com.obsavo.commoncoolture.model.RankType
import com.obsavo.commoncoolture.model.convertToRankType

internal class SharedPrefsRankStore(
    private val preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor
) : RankStore {

    private val RANK_TYPES = "com.obsavo.commoncoolture.data.preferences.RANK_TYPE"

    override fun getRankType(): RankType {
        // With nothing stored, this reads 1, the same number setRankType writes for Daily.
        val type = preferences.getInt(RANK_TYPES, 1)
        return type.convertToRankType()
    }

    override fun setRankType(rankType: RankType) {
        // Daily, Weekly, Monthly and AllTime map to 1 through 4, the numbers getRankType passes to
        // convertToRankType. A new RankType subtype will not compile here until it is given a
        // number.
        val rankInt = when (rankType) {
            is RankType.Daily -> 1
            is RankType.Weekly -> 2
            is RankType.Monthly -> 3
            is RankType.AllTime -> 4
        }
        editor.putInt(RANK_TYPES, rankInt).apply()
    }

}
