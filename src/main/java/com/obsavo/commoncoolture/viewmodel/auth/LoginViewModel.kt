/*
 * Holds login form input and exposes one-shot auth events and message resource IDs. Each mutable
 * field has a read-only LiveData getter that returns the same object. The two start functions run
 * the login and password recovery calls in viewModelScope, so they are cancelled when the view
 * model is cleared.
 */
package com.obsavo.commoncoolture.viewmodel.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import campaign.analytics.Analytics
import app.prefs.CategoryStore
import app.repository.UserRepository
import app.util.OneShot
import d.d.a.p.auth.login
import d.d.a.p.auth.passwordRecovery
import kotlinx.coroutines.launch

class LoginViewModel(
    val userRepository: UserRepository,
    val imageUrlPreferences: CategoryStore,
    @JvmField val mixpanelService: Analytics
) : ViewModel() {

    @JvmField
    val email = MutableLiveData<String>()
    @JvmField
    val password = MutableLiveData<String>()

    val authEvent = MutableLiveData<OneShot<LoginState>>()
    val authEventLive: LiveData<OneShot<LoginState>>
        get() = authEvent

    val messageResId = MutableLiveData<Int>()
    val messageResIdLive: LiveData<Int>
        get() = messageResId

    /**
     * Launchers for the binding's clicks; their names differ from the suspend extensions so they
     * do not shadow them.
     */
    fun startLogin(email: String, password: String) {
        viewModelScope.launch { login(email, password) }
    }

    fun startPasswordReset(email: String) {
        viewModelScope.launch { passwordRecovery(email) }
    }

    enum class LoginState {
        REGISTER, LOGGED_IN
    }
}
