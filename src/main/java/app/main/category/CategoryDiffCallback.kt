package app.main.category

import androidx.recyclerview.widget.DiffUtil
import com.obsavo.commoncoolture.model.Category

/**
 * The diff rules for CategoryAdapter: identity is the uuid, and contents are compared by
 * whole-object equality.
 */
class CategoryDiffCallback : DiffUtil.ItemCallback<Category>() {
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
        return oldItem == newItem
    }
}
