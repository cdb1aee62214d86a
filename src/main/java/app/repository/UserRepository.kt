package app.repository

import app.data.network.service.UserService
import app.prefs.TokenStore
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the dependencies that GetUserCoroutine and TokenSuccessListener read directly.
 */
class UserRepository(
    val firebaseAuth: FirebaseAuth,
    val userService: UserService,
    val userPreferences: TokenStore,
    val ioDispatcher: CoroutineDispatcher
)
