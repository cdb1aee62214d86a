/*
 * Lists one category's topic histories in a nested RecyclerView with a single row layout.
 * onCreateViewHolder inflates the data-bound row, and onBindViewHolder sets that row's
 * TopicHistory. Updates are diffed with TopicHistoryDiffCallback.
 */
package app.profile.statistics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TopicHistoryBinding
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.TopicHistory

class TopicsAdapter : ListAdapter<TopicHistory, RecyclerView.ViewHolder>(TopicHistoryDiffCallback()) {

    class TopicViewHolder(val binding: TopicHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * onCreateViewHolder only ever builds TopicViewHolder, so this check always passes.
         */
        if (holder is TopicViewHolder) {
            val item = getItem(position)
            holder.binding.topicHistory = item
            // Applying the bindings immediately puts the new topic on the row before it is drawn,
            // instead of waiting for the next frame.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<TopicHistoryBinding>(
            inflater,
            R.layout.layout_sub_statistics_item,
            parent,
            false
        )
        return TopicViewHolder(binding)
    }
}
