/*
 * Shows the ranking list, diffed with RankDiffCallback. Every row is inflated from the same rank
 * layout, bound to its Rank, and given a round blue avatar showing the first character of the
 * username.
 */
package app.rankings

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RankItemBinding
import com.amulyakhare.textdrawable.TextDrawable
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.Rank

class RankAdapter :
    ListAdapter<Rank, RecyclerView.ViewHolder>(
        RankDiffCallback
    ) {

    class RankViewHolder(val binding: RankItemBinding) : RecyclerView.ViewHolder(binding.root)

    private val detailViewType = 1

    /**
     * Position 0 gets type 0 and every other row gets type 1. onCreateViewHolder ignores viewType,
     * so both types inflate the same layout. The split only gives the first row its own recycling
     * pool.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            detailViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RankViewHolder) {
            val item = getItem(position)
            item?.let {
                holder.binding.rank = it
                holder.binding.executePendingBindings()

                // The avatar is built here in code, so "Bob" gives "B" on a blue circle, drawn
                // after the data-bound fields.
                val drawable = TextDrawable.builder().buildRound(it.username.take(1), Color.BLUE)
                holder.binding.ivRankAvatar.setImageDrawable(drawable)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<RankItemBinding>(
            inflater,
            R.layout.layout_rank_item,
            parent,
            false
        )
        return RankViewHolder(binding)
    }
}
