/*
 * Registers a user. register wraps the input in a RegisterEvent, records it as an active state
 * event in BaseViewModel, and collects the flow returned by RegistrationUseCase.execute in
 * viewModelScope. Each emitted state drives the outcome: data marks success, stateMessage is
 * passed to the base class, and stateEvent ends the event.
 */
package com.obsavo.commoncoolture.viewmodel.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import campaign.analytics.Analytics
import d.d.a.p.auth.AuthEvent.RegisterEvent
import app.repository.RegistrationUseCase
import app.ui.base.BaseViewModel
import app.util.Validator
import app.util.OneShot
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RegisterViewModel constructor(
    @JvmField val validator: Validator,
    private val registration: RegistrationUseCase,
    @JvmField val tracker: Analytics
) : BaseViewModel() {

    @JvmField
    val nickname = MutableLiveData<String>()
    @JvmField
    val email = MutableLiveData<String>()
    @JvmField
    val password = MutableLiveData<String>()
    @JvmField
    val passwordRepeat = MutableLiveData<String>()

    val registerEvent = MutableLiveData<OneShot<RegisterState>>()
    val registerEventLive: LiveData<OneShot<RegisterState>>
        get() = registerEvent

    val termsUrl = MutableLiveData<String>()
    val termsUrlLive: LiveData<String>
        get() = termsUrl

    fun register(
        email: String,
        password: String,
        displayName: String
    ) {
        val event = RegisterEvent(email, password, displayName)
        if (isStateEventAllowed(event)) {
            addStateEvent(event)
            // The flow is collected on viewModelScope's main dispatcher, so setting value directly
            // is allowed. Null emissions are skipped by the safe calls, and the event stays added
            // until a state with a non-null stateEvent arrives.
            registration.execute(event).onEach { state ->
                state?.data?.let {
                    registerEvent.value = OneShot(RegisterState.REGISTERED)
                    tracker.trackRegisterSuccess()
                }
                state?.stateMessage?.let { addStateMessage(it) }
                state?.stateEvent?.let { removeStateEvent(event) }
            }.launchIn(viewModelScope)
        }
    }

    enum class RegisterState {
        LOGIN,
        REGISTERED
    }
}
