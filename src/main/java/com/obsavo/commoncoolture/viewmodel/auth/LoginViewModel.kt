package com.obsavo.commoncoolture.viewmodel.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obsavo.commoncoolture.data.analytics.MixpanelService
import app.prefs.CategoryStore
import app.repository.UserRepository
import app.util.OneShot

class LoginViewModel(
    private val userRepository: UserRepository,
    private val imageUrlPreferences: CategoryStore,
    private val mixpanelService: MixpanelService
) : ViewModel() {

    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()

    /**
     * The mutable field is public, while authEventLive gives observers a read-only view of the
     * same events.
     */
    val authEvent = MutableLiveData<OneShot<LoginState>>()
    val authEventLive: LiveData<OneShot<LoginState>>
        get() = authEvent

    /**
     * Read-only counterpart below for observers.
     */
    val messageResId = MutableLiveData<Int>()
    val messageResIdLive: LiveData<Int>
        get() = messageResId

    enum class LoginState {
        REGISTER, LOGGED_IN
    }
}
