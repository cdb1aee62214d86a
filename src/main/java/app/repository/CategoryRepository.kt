/*
 * Holds the category service and IO dispatcher that the categories coroutine reads; getCategories
 * returns its cold flow.
 */
package app.repository

import app.data.repository.CategoryService
import app.main.RemoteRequest
import kotlinx.coroutines.CoroutineDispatcher

class CategoryRepository(
    val categoryService: CategoryService,
    val ioDispatcher: CoroutineDispatcher
) {
    fun getCategories(stateEvent: RemoteRequest) = GetAllCategoriesCoroutine(this, stateEvent)()
}
