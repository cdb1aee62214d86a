/*
 * Closed set of three singleton targets: MainDest, AuthDest and Current.
 */
package com.obsavo.commoncoolture.model.domain

sealed class SplashDestination {
    object MainDest : SplashDestination()
    object AuthDest : SplashDestination()
    object Current : SplashDestination()
}
