/*
 * Defines authentication state events; registration carries email, password and username, with a
 * fixed key and error text.
 */
package d.d.a.p.auth

import app.state.StateEvent

sealed class AuthEvent : StateEvent {
    data class RegisterEvent(val email: String, val password: String, val username: String) : AuthEvent() {
        override fun getKey(): String = "Register"

        override fun isActive(): Boolean = true

        override fun getInfo() = "Error while trying to register"
    }
}
