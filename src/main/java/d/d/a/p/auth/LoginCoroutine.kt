/*
 * Signs a user in with email and password by suspending until the auth task's success or failure
 * listener resumes the coroutine with an ApiResult. On success it tracks the login, clears a
 * one-time image flag and posts a single-use LOGGED_IN state; on error it tracks the failure, logs
 * the message and shows a generic error string.
 */
package d.d.a.p.auth

import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel
import com.google.firebase.auth.AuthResult
import app.repository.MessageFailureListener
import app.repository.SignInSuccessListener
import app.util.ApiResult
import app.util.OneShot
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

internal suspend fun LoginViewModel.login(email: String, password: String) {
  // suspendCoroutine must be resumed exactly once; if neither listener fires, this call stays
  // suspended.
  when (val result = suspendCoroutine<ApiResult<AuthResult?>> { continuation ->
    userRepository
      .firebaseAuth
      .signInWithEmailAndPassword(
        email, password
      ).addOnSuccessListener(
        SignInSuccessListener(
          continuation = continuation,
          repository = userRepository
        )
      ).addOnFailureListener(MessageFailureListener(continuation))
  }) {
    is ApiResult.Success -> {
      mixpanelService.trackLoginSuccess()
      imageUrlPreferences.setOneTimeFlag(false)
      authEvent.postValue(
        OneShot(
          LoginViewModel.LoginState.LOGGED_IN
        )
      )
    }

    is ApiResult.Error -> {
      mixpanelService.trackLoginFailure()
      Timber.e(result.message)
      messageResId.value = R.string.something_went_wrong
    }

    // The listeners resume only with Success or Error.
    else -> {}
  }
}
