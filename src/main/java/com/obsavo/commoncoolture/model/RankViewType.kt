/*
 * Closed set of three singleton view types, checkable exhaustively with when.
 */
package com.obsavo.commoncoolture.model

sealed class RankViewType {
  object Me : RankViewType()
  object View : RankViewType()
  object Footer : RankViewType()
}
