package campaign.auth

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

// Returns the signed-in user's ID token result, or null when no user is signed in.
suspend fun fetchIdToken() = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()
