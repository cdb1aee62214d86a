/*
 * Gives TopicsAdapter its diff rules: rows match by topicId, and a matched row is rebound only
 * when equals reports that the TopicHistory changed.
 */
package app.profile.statistics

import androidx.recyclerview.widget.DiffUtil
import com.obsavo.commoncoolture.model.TopicHistory

class TopicHistoryDiffCallback : DiffUtil.ItemCallback<TopicHistory>() {

    override fun areItemsTheSame(oldItem: TopicHistory, newItem: TopicHistory): Boolean {
        return oldItem.topicId == newItem.topicId
    }

    override fun areContentsTheSame(oldItem: TopicHistory, newItem: TopicHistory): Boolean {
        return oldItem == newItem
    }
}
