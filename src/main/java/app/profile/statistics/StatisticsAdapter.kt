/*
 * Shows user history in a RecyclerView. Position 0 is a combined summary row, and every later
 * position is an expandable per-category row. onCreateViewHolder picks one of two layouts from the
 * view type, which getItemViewType derives from position alone. onBindViewHolder then branches on
 * the holder's class. Each category row gets the view model for its bindings, an image loaded
 * through the Glide RequestManager, a fresh nested TopicsAdapter for its topics, and the shared
 * expansion listener. Updates are diffed by ListAdapter using UserHistoryDiffCallback.
 */
package app.profile.statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExpandableHistoryBinding
import app.databinding.UserHistoryBinding
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.UserHistory
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class StatisticsAdapter(
    private val viewModel: MainViewModel,
    private val requestManager: RequestManager,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<UserHistory, RecyclerView.ViewHolder>(UserHistoryDiffCallback()) {

    class StatisticViewHolder(
        val binding: ExpandableHistoryBinding,
        val requestManager: RequestManager
    ) : RecyclerView.ViewHolder(binding.root)

    private val categoryViewType = 0
    private val detailViewType = 1

    // One listener for every row: addListener skips a listener the row already has, so a rebound
    // row reports each expand or collapse once.
    private val expansionStateListener = ExpansionStateListener(viewModel)

    /**
     * The type depends only on position, not on the item. Whichever history comes first is drawn
     * with the combined layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            categoryViewType
        } else {
            detailViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Branching is on the holder class that onCreateViewHolder built for this position's type,
        // so each layout receives only the bindings it declares.
        if (holder is CombinedStatisticViewHolder) {
            holder.binding.userHistory = item
            holder.binding.executePendingBindings()
        } else if (holder is StatisticViewHolder) {
            holder.binding.setMainViewModel(viewModel)
            holder.binding.userHistory = item
            holder.binding.executePendingBindings()

            // CircleCrop runs before RoundedCorners(30), so the image is already round when the
            // 30-pixel corner rounding is applied.
            holder.requestManager
                .load(item.image)
                .transform(CircleCrop(), RoundedCorners(30))
                .into(holder.binding.avatarImage)

            // A new TopicsAdapter on every bind means a recycled row inflates its topic rows from
            // scratch instead of diffing them against the previous item's topics.
            val topicsAdapter = TopicsAdapter()
            holder.binding.topicsList.adapter = topicsAdapter
            topicsAdapter.submitList(item.topics)

            val expansionLayout = holder.binding.expansionLayout
            expansionLayout.addListener(expansionStateListener)
        }
    }

    /**
     * Both branches inflate without attaching to the parent, because RecyclerView adds the row
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == categoryViewType) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<UserHistoryBinding>(
                inflater,
                R.layout.layout_combined_statistic_item,
                parent,
                false
            )
            return CombinedStatisticViewHolder(binding, lifecycleOwner)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = DataBindingUtil.inflate<ExpandableHistoryBinding>(
                inflater,
                R.layout.layout_statistic_item,
                parent,
                false
            )
            return StatisticViewHolder(binding, requestManager)
        }
    }
}
