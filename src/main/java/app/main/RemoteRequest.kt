/*
 * Defines the remote requests the main screen can issue, each a state event with a fixed key, an
 * always-true active flag and an error description.
 */
package app.main

import app.state.StateEvent

/**
 * Sealed, so a when over RemoteRequest can cover every subtype without an else branch.
 */
sealed class RemoteRequest : StateEvent {
  object GetUser : RemoteRequest() {
    override fun getKey(): String = "GetUser"

    override fun isActive(): Boolean = true

    override fun getInfo(): String = "Error while trying to retrieve user from remote source."
  }

  object GetCategories : RemoteRequest() {
    override fun getKey(): String = "GetCategories"

    override fun isActive(): Boolean = true

    override fun getInfo(): String = "Error while trying to retrieve categories from remote source."
  }

  object GetCampaigns : RemoteRequest() {
    override fun getKey(): String = "GetCampaigns"

    override fun isActive(): Boolean = true

    override fun getInfo(): String = "Error while trying to retrieve campaigns from remote source."
  }

  /**
   * The key omits pageNumber, so GetPage(1) and GetPage(2) both report the key "GetPage" even
   * though, as data classes, they are not equal.
   */
  data class GetPage(val pageNumber: Int) : RemoteRequest() {
    override fun getKey(): String = "GetPage"

    override fun isActive(): Boolean = true

    override fun getInfo(): String = "Error while trying to retrieve page from remote source."
  }

  /**
   * Like GetPage, the key ignores the name, so Search("a") and Search("b") share the key "Search".
   */
  data class Search(val name: String) : RemoteRequest() {
    override fun getKey(): String = "Search"

    override fun isActive(): Boolean = true

    override fun getInfo(): String = "Error while trying to retrieve search result from remote source."
  }

  object GetHistory : RemoteRequest() {
    override fun getKey(): String = "GetHistory"

    override fun isActive(): Boolean = true

    override fun getInfo(): String = "Error while trying to retrieve history from remote source."
  }
}
