/*
 * Sits on a token task's failure path and ignores the exception itself: whatever the cause, it
 * calls the splash view model's onNotAuthenticated.
 */
package com.obsavo.commoncoolture.feature.splash

import com.google.android.gms.tasks.OnFailureListener
import com.obsavo.commoncoolture.viewmodel.splash.SplashViewModel

/**
 * A failed token refresh sends the user to the auth screen.
 */
class TokenFailureListener(private val viewModel: SplashViewModel) : OnFailureListener {
    override fun onFailure(e: Exception) {
        viewModel.onNotAuthenticated()
    }
}
