/*
 * Contract for storing category URLs by key and reading or setting a one-time boolean flag.
 */
package app.prefs

import com.obsavo.commoncoolture.model.domain.CategoryUrlMap

interface CategoryStore {
    fun isOneTimeFlagSet(): Boolean
    fun getCategoryUrl(key: String): String
    fun saveCategoryUrls(input: List<CategoryUrlMap>)
    fun setOneTimeFlag(value: Boolean)
}
