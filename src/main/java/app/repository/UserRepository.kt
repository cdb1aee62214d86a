/*
 * Exposes the current user as a cold Flow. Each collection of getUser starts a new
 * GetUserCoroutine bound to this repository, which emits one DataState, possibly null, per run.
 */
package app.repository

import app.data.repository.UserService
import app.prefs.TokenStore
import app.state.DataState
import app.state.StateEvent
import com.google.firebase.auth.FirebaseAuth
import com.obsavo.commoncoolture.model.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the dependencies that GetUserCoroutine and SignInSuccessListener read directly.
 */
class UserRepository(
    val firebaseAuth: FirebaseAuth,
    val userService: UserService,
    val userPreferences: TokenStore,
    val ioDispatcher: CoroutineDispatcher
) {
    fun getUser(stateEvent: StateEvent): Flow<DataState<User>?> =
        flow { GetUserCoroutine(this@UserRepository, stateEvent)(this) }
}
