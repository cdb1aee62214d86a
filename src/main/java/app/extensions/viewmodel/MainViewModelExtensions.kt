/*
 * Builds the next page from a loaded page, counting a missing current page as empty; 20 shown rows
 * plus 10 give 30.
 */
package app.extensions.viewmodel

import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel

/**
 * A later page is appended to the rows already shown; its number and totals replace the old
 * ones.
 */
fun MainViewModel.handlePage(page: Page) {
    setPage(page.copy(list = (this.page.value?.list ?: emptyList()) + page.list))
}
