package app.data.repository

import campaign.api.CategoryApi

class CategoryRepositoryImpl(
    private val categoryApi: CategoryApi
) : CategoryRepository {

    /**
     * The inferred return type must stay compatible with List<Category>.
     */
    override suspend fun getCategories() =
        categoryApi.fetchCategories()

}
