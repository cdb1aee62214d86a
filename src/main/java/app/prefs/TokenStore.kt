/*
 * Contract for saving an auth token and reading it back as a string.
 */
package app.prefs

interface TokenStore {
    fun saveToken(token: String)
    fun getToken(): String
}
