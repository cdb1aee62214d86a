/*
 * Serves categories through CategoryApi and keeps no state of its own, so every call goes to the
 * API.
 */
package app.data.repository

import campaign.api.CategoryApi

class CategoryServiceImpl(
    private val categoryApi: CategoryApi
) : CategoryService {

    /**
     * The inferred return type must stay compatible with List<Category>.
     */
    override suspend fun getCategories() =
        categoryApi.fetchCategories()

}
