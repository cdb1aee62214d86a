/*
 * Saves an auth token in SharedPreferences with a Bearer prefix and returns the stored string
 * unchanged.
 */
package app.prefs

import android.content.SharedPreferences

internal class SharedPrefsTokenStore(
    private val preferences: SharedPreferences,
    private val editor: SharedPreferences.Editor
) : TokenStore {

    private val TOKEN = "com.obsavo.commoncoolture.data.prefrences.TOKEN"

    override fun saveToken(token: String) {
        // Stored ready to be used as an Authorization header value.
        val bearerToken = "Bearer $token"
        editor.putString(TOKEN, bearerToken)
        editor.apply()
    }

    /**
     * Returns the prefixed value, such as Bearer abc after saving abc, or an empty string if
     * nothing is stored.
     */
    override fun getToken() = preferences.getString(TOKEN, "") ?: ""
}
