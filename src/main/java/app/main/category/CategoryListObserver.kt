/*
 * Hands each category list it observes to the fragment's listAdapter through submitList, which
 * replaces the rows it displays.
 */
package app.main.category

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.model.Category
import com.obsavo.commoncoolture.view.main.category.CategoriesFragment

class CategoryListObserver(
    private val fragment: CategoriesFragment
) : Observer<List<Category>> {

    override fun onChanged(categories: List<Category>) {
        fragment.listAdapter.submitList(categories)
    }

}
