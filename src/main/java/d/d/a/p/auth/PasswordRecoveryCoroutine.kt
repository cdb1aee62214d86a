/*
 * Sends a password-reset email, suspending until the task's success or failure listener resumes
 * with an ApiResult, then posts a success or generic error message resource.
 */
package d.d.a.p.auth

import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel
import app.repository.ErrorFailureListener
import app.repository.VoidSuccessListener
import app.util.ApiResult
import kotlin.coroutines.suspendCoroutine

internal suspend fun LoginViewModel.passwordRecovery(email: String) {
  when (val result = suspendCoroutine<ApiResult<Unit>> { continuation ->
    userRepository
      .firebaseAuth
      .sendPasswordResetEmail(email)
      .addOnSuccessListener(VoidSuccessListener(continuation))
      .addOnFailureListener(ErrorFailureListener(continuation))
  }) {
    is ApiResult.Success -> {
      messageResId.postValue(R.string.password_reset_successful)
    }
    is ApiResult.Error -> {
      // The error's details are dropped; every failure maps to the same message.
      messageResId.postValue(R.string.something_went_wrong)
    }
    // The listeners resume only with Success or Error.
    else -> {}
  }
}
