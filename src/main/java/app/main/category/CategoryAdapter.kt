/*
 * Shows a list of Category items in a RecyclerView and works out what changed between lists with
 * CategoryDiffCallback. onCreateViewHolder inflates a CategoryItemBinding and wraps it, together
 * with the shared Glide RequestManager, in a CategoryViewHolder. onBindViewHolder puts the row's
 * category and the MainViewModel on the binding, then loads the category image into the row.
 */
package app.main.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CategoryItemBinding
import com.obsavo.commoncoolture.model.Category
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class CategoryAdapter(
    private val viewModel: MainViewModel,
    private val requestManager: RequestManager
) : ListAdapter<Category, RecyclerView.ViewHolder>(
    CategoryDiffCallback()
) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only CategoryViewHolder rows are bound, and onCreateViewHolder creates no other kind.
        when (holder) {
            is CategoryViewHolder -> {
                val category = getItem(position)
                holder.binding.apply {
                    this.category = category
                    this.viewModel = this@CategoryAdapter.viewModel
                    // Runs the pending bindings now rather than on the next frame, so a recycled
                    // row does not briefly show its previous category.
                    executePendingBindings()
                }
                // Glide center-crops the image to fit the view, then rounds its corners with a
                // 30-pixel radius. Loading into the same view replaces that view's earlier request
                // when a holder is rebound.
                holder.requestManager.load(category.image)
                    .transform(
                        CenterCrop(),
                        RoundedCorners(30)
                    )
                    .into(holder.binding.categoryImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = CategoryItemBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return CategoryViewHolder(binding, requestManager)
    }

    class CategoryViewHolder constructor(
        val binding: CategoryItemBinding,
        val requestManager: RequestManager
    ) : RecyclerView.ViewHolder(binding.root)
}
