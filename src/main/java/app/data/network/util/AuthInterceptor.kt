/*
 * Adds the stored token as an Authorization header to each outgoing OkHttp request, then passes it
 * down the chain.
 */
package app.data.network.util

import app.prefs.TokenStore
import okhttp3.Interceptor

class AuthInterceptor(private val userPreferences: TokenStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val originalRequest = chain.request()
        val headerBuilder = originalRequest.headers.newBuilder()

        val authToken = userPreferences.getToken()
        // A blank token leaves the headers unchanged. Because add appends, any existing
        // Authorization header is kept alongside the new one.
        if (authToken.isNotBlank()) headerBuilder.add("Authorization", authToken)
        val newRequest = originalRequest.newBuilder()
            .headers(headerBuilder.build())
            .build()
        return chain.proceed(newRequest)
    }
}
