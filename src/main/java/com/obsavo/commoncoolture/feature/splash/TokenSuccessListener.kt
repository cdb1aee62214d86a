package com.obsavo.commoncoolture.feature.splash

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.GetTokenResult
import com.obsavo.commoncoolture.viewmodel.splash.SplashViewModel

/**
 * Receives the result of getIdToken(true) on the splash screen; a null token is saved as empty.
 */
class TokenSuccessListener(private val viewModel: SplashViewModel) : OnSuccessListener<GetTokenResult> {
    override fun onSuccess(result: GetTokenResult) {
        viewModel.onTokenRefreshed(result.token ?: "")
    }
}
