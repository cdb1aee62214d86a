/*
 * Implements CategoryStore on SharedPreferences, reading through the preferences instance and
 * writing through the supplied editor.
 */
package app.prefs

import android.content.SharedPreferences
import com.obsavo.commoncoolture.model.domain.CategoryUrlMap

internal class SharedPrefsCategoryStore(
    private val preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor
) : CategoryStore {

    private val ONE_TIME_FLAG = "com.obsavo.commoncoolture.data.preferences.ONE_TIME_FLAG"

    override fun isOneTimeFlagSet() = preferences.getBoolean(ONE_TIME_FLAG, false)
    /**
     * A missing key, or one stored as null, yields an empty string instead of null.
     */
    override fun getCategoryUrl(key: String) = preferences.getString(key, "") ?: ""

    override fun saveCategoryUrls(input: List<CategoryUrlMap>) {
        // Each entry is written under its own key and applied separately, so an empty list writes
        // nothing and a repeated key keeps its last value.
        input.forEach { data ->
            editor.putString(data.key, data.value).apply()
        }
    }

    override fun setOneTimeFlag(value: Boolean) {
        editor.putBoolean(ONE_TIME_FLAG, value).apply()
    }
}
