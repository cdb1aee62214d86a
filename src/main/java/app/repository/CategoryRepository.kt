package app.repository

import app.data.repository.CategoryService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Callers run calls on categoryService under ioDispatcher, not their own context.
 */
class CategoryRepository(
    val categoryService: CategoryService,
    val ioDispatcher: CoroutineDispatcher
)
