/*
 * Gives StatisticsAdapter its diff rules: entries match by categoryId, and a matched entry is
 * rebound only when equals reports a change.
 */
package app.profile.statistics

import androidx.recyclerview.widget.DiffUtil
import com.obsavo.commoncoolture.model.UserHistory

class UserHistoryDiffCallback : DiffUtil.ItemCallback<UserHistory>() {

    override fun areItemsTheSame(oldItem: UserHistory, newItem: UserHistory): Boolean {
        return oldItem.categoryId == newItem.categoryId
    }

    override fun areContentsTheSame(oldItem: UserHistory, newItem: UserHistory): Boolean {
        return oldItem == newItem
    }
}
