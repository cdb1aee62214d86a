package com.obsavo.commoncoolture.model

/**
 * Each case is a singleton object, so a when over RankType needs no else branch.
 */
sealed class RankType {
  object Daily : RankType()
  object Weekly : RankType()
  object Monthly : RankType()
  object AllTime : RankType()
}

// Unknown values fall back to the daily ranking
fun Int.convertToRankType(): RankType {
  return when (this) {
    1 -> RankType.Daily
    2 -> RankType.Weekly
    3 -> RankType.Monthly
    4 -> RankType.AllTime
    else -> RankType.Daily
  }
}
