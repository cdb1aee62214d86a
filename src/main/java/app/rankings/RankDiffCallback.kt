/*
 * A single stateless set of diff rules for RankAdapter: ranks match by id, and a matched rank is
 * rebound only when equals reports a change.
 */
package app.rankings

import androidx.recyclerview.widget.DiffUtil
import com.obsavo.commoncoolture.model.Rank

object RankDiffCallback : DiffUtil.ItemCallback<Rank>() {

    override fun areItemsTheSame(oldItem: Rank, newItem: Rank): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Rank, newItem: Rank): Boolean {
        return oldItem == newItem
    }
}
