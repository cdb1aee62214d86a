/*
 * Holds the binding for the first statistics row, along with a lifecycle owner passed in by
 * StatisticsAdapter.
 */
package app.profile.statistics

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserHistoryBinding

class CombinedStatisticViewHolder(
    val binding: UserHistoryBinding,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root)
