/*
 * Checks two pieces of app wiring under Robolectric. The first is the OkHttp client the app
 * component provides: it sends a bearer Authorization header only once the token store holds a
 * token, and the test records each request with a network interceptor placed over that client. The
 * second is the rank store and rank-type conversion, which give Daily when nothing or an unknown
 * number is stored.
 */
package com.obsavo.commoncoolture

import app.core.AppComponent
import com.obsavo.commoncoolture.model.RankType
import com.obsavo.commoncoolture.model.convertToRankType
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Interceptor
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The app's HTTP client and token store, and the rank store's default. */
class NetworkAndPrefsTest : AppTestBase() {

    private val component get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    /**
     * Filled by the recording interceptor; the tests only read its last entry after each call.
     */
    private val sent = CopyOnWriteArrayList<Request>()

    /** The app's own client (AuthInterceptor over the stored token), recording each request as it goes out. */
    private fun client() = component.provideOkHttpClient().newBuilder()
            .addNetworkInterceptor(Interceptor { chain -> sent.add(chain.request()); chain.proceed(chain.request()) })
            .build()

    /**
     * Only the status code is returned; use closes the response so its connection is released
     * before the next call.
     */
    private fun get(path: String) =
            client().newCall(Request.Builder().url("http://127.0.0.1:${server.port}$path").build()).execute().use { it.code }

    @Test
    fun storedTokenGoesOutAsBearerAndNoTokenSendsNoHeader() {
        // With no saved token the header is absent altogether, and the server refuses the request
        // with 401.
        assertEquals(401, get("/users/me"))
        assertNull(sent.last().header("Authorization"))

        val uid = signUp("Tokeny", "tokeny@quiz.test")
        // The token takes the "uid:" plus user id form, which the server accepts as that player.
        component.provideTokenStore().saveToken("uid:$uid")
        assertEquals(200, get("/users/me"))
        assertEquals(listOf("Bearer uid:$uid"), sent.last().headers("Authorization"))
    }

    @Test
    fun unsetOrUnknownRankTypeMeansDaily() {
        assertSame(RankType.Daily, AppComponent.provideRankStore(component).getRankType())
        // 0, 5 and -1 each convert to Daily, the same result as an unset store.
        for (unknown in listOf(0, 5, -1)) assertSame(RankType.Daily, unknown.convertToRankType())
    }
}
