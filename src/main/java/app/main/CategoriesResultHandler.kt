/*
 * Applies a categories result to MainViewModel: the list goes to its categories LiveData, the
 * image URLs are stored once per flag cycle, any message is queued and the request is cleared. A
 * null result changes nothing. A result without data still has its message and event handled.
 */
package app.main

import com.obsavo.commoncoolture.model.Category
import com.obsavo.commoncoolture.model.domain.CategoryUrlMap
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import app.state.DataState

fun handleCategories(
    viewModel: MainViewModel,
    event: RemoteRequest,
    result: DataState<List<Category>>?
) {
    result?.let {
        it.data?.let { categories ->
            viewModel._categories.value = categories
            // URLs are saved only while the flag is false; login resets it, so the next load
            // rewrites them.
            if (!viewModel.imageUrlPreferences.isOneTimeFlagSet()) {
                viewModel.imageUrlPreferences.saveCategoryUrls(
                    categories.map { category ->
                        CategoryUrlMap(category.title, category.image)
                    }
                )
                // The flag is set only after the save call returns.
                viewModel.imageUrlPreferences.setOneTimeFlag(true)
            }
        }
        it.stateMessage?.let { message ->
            viewModel.addStateMessage(message)
        }
        // The event is removed only when the result carries a stateEvent.
        it.stateEvent?.let {
            viewModel.removeStateEvent(event)
        }
    }
}
