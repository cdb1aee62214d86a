/*
 * Routes the user from the splash screen. It first observes SplashViewModel destinations, opening
 * AuthActivity or MainActivity, and then decides whether the user is authenticated. With a stored
 * token and a signed-in Firebase user, it forces an ID token refresh whose success and failure
 * listeners report to the view model. Otherwise it calls onNotAuthenticated directly.
 */
package com.obsavo.commoncoolture.view.splash

import android.os.Bundle
import androidx.activity.viewModels
import app.core.extensions.launchActivity
import com.obsavo.commoncoolture.feature.splash.TokenFailureListener
import com.obsavo.commoncoolture.feature.splash.TokenSuccessListener
import com.obsavo.commoncoolture.model.domain.SplashDestination
import com.obsavo.commoncoolture.ui.splash.SplashBaseActivity
import com.obsavo.commoncoolture.view.auth.AuthActivity
import com.obsavo.commoncoolture.view.main.MainActivity
import com.obsavo.commoncoolture.viewmodel.splash.SplashViewModel
import com.google.firebase.auth.FirebaseUser

class SplashActivity : SplashBaseActivity() {

    private val viewModel by viewModels<SplashViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.destinations.observe(this, {
            // Any destination other than AuthDest or MainDest leaves the lambda without launching
            // an activity.
            when (it) {
                SplashDestination.AuthDest -> {
                    launchActivity(AuthActivity::class.java)
                }
                SplashDestination.MainDest -> {
                    launchActivity(MainActivity::class.java)
                }
                else -> return@observe
            }
        })

        // The ID token is refreshed only when a token is stored and a user is signed in
        if (!viewModel.preferences.getToken().isBlank()) {
            val currentUser: FirebaseUser? = viewModel.authService.firebaseAuth.currentUser
            // Passing true forces a refresh instead of returning a cached token. The Elvis covers
            // the whole chain, which yields null only when currentUser is null.
            currentUser?.getIdToken(true)
                ?.addOnSuccessListener(TokenSuccessListener(viewModel))
                ?.addOnFailureListener(TokenFailureListener(viewModel))
                ?: viewModel.onNotAuthenticated()
        } else {
            viewModel.onNotAuthenticated()
        }
    }
}
