/*
 * Keeps the stored auth token current: on each token change for a signed-in user it fetches the ID
 * token and saves it, or saves an empty string when the token is null.
 */
package d.d.a.o.questionnaire

import com.obsavo.commoncoolture.view.questionaire.QuestionnaireActivity
import com.google.firebase.auth.FirebaseAuth
import timber.log.Timber

class TokenRefreshListener(val activity: QuestionnaireActivity) : FirebaseAuth.IdTokenListener {
    override fun onIdTokenChanged(firebaseAuth: FirebaseAuth) {
        firebaseAuth.currentUser?.let { user ->
            Timber.d("User getToken: user: ${user.email}")

            // With false, Firebase reuses the cached token unless it has expired.
            user.getIdToken(false)
                .addOnSuccessListener { result ->
                    activity.tokenStore.saveToken(result?.token ?: "")
                }
                .addOnFailureListener {
                    Timber.e(it)
                    firebaseAuth.signOut()
                }
        }
    }
}
