/*
 * Callers depend on this interface rather than on the category API itself.
 */
package app.data.repository

import com.obsavo.commoncoolture.model.Category

/**
 * One suspending read of all categories, with no paging or filter.
 */
interface CategoryService {

    suspend fun getCategories(): List<Category>

}
