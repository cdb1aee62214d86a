/*
 * Holds the splash screen's routing choice as LiveData, which an observer turns into the next
 * screen. It stays at Current until onTokenRefreshed stores the token and emits MainDest, or
 * onNotAuthenticated emits AuthDest. Both set value directly, so they must be called on the main
 * thread.
 */
package com.obsavo.commoncoolture.viewmodel.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.CategoryStore
import app.prefs.TokenStore
import app.repository.UserRepository
import com.obsavo.commoncoolture.model.domain.SplashDestination

/**
 * Decides where the app goes from the splash screen. Starts at Current, which starts no activity.
 */
class SplashViewModel(
    val authService: UserRepository,
    val preferences: TokenStore,
    private val categoryStore: CategoryStore
) : ViewModel() {

    private val mutableDestinations = MutableLiveData<SplashDestination>(SplashDestination.Current)
    val destinations: LiveData<SplashDestination>
        get() = mutableDestinations

    /**
     * The refreshed ID token is stored before the main screen opens, so its requests carry it.
     */
    fun onTokenRefreshed(token: String) {
        preferences.saveToken(token)
        mutableDestinations.value = SplashDestination.MainDest
    }

    fun onNotAuthenticated() {
        // No token is saved or cleared on this path; observers only receive AuthDest.
        mutableDestinations.value = SplashDestination.AuthDest
    }
}
