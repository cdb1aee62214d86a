package com.obsavo.commoncoolture

import app.core.AppComponent
import app.data.repository.RankRepositoryImpl
import campaign.api.RankingApi
import com.obsavo.commoncoolture.model.RankType
import com.obsavo.commoncoolture.model.convertToRankType
import com.obsavo.commoncoolture.model.domain.CategoryUrlMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The app's HTTP client and token store, its rank and category stores, and the rankings' endpoints (jobs 2, 8, 17, 18). */
class NetworkAndPrefsTest : AppTestBase() {

    private val component get() = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent

    private val sent = CopyOnWriteArrayList<Request>()

    /** The app's own client (AuthInterceptor over the stored token), recording each request as it goes out. */
    private fun client() = component.provideOkHttpClient().newBuilder()
            .addNetworkInterceptor(Interceptor { chain -> sent.add(chain.request()); chain.proceed(chain.request()) })
            .build()

    private fun get(path: String) =
            client().newCall(Request.Builder().url("http://127.0.0.1:${server.port}$path").build()).execute().use { it.code }

    @Test
    fun storedTokenGoesOutAsBearerAndNoTokenSendsNoHeader() {
        assertEquals(401, get("/users/me"))
        assertNull(sent.last().header("Authorization"))

        val uid = signUp("Tokeny", "tokeny@quiz.test")
        component.provideUserPreferences().saveToken("uid:$uid")
        assertEquals(200, get("/users/me"))
        assertEquals(listOf("Bearer uid:$uid"), sent.last().headers("Authorization"))
    }

    @Test
    fun rankTypeRoundTripsAndUnknownOrUnsetMeansDaily() {
        val store = AppComponent.provideSettingsStore(component)
        assertSame(RankType.Daily, store.getRankType())
        for (type in listOf(RankType.Weekly, RankType.Monthly, RankType.AllTime, RankType.Daily)) {
            store.setRankType(type)
            assertSame(type, store.getRankType())
        }
        for (unknown in listOf(0, 5, -1)) assertSame(RankType.Daily, unknown.convertToRankType())
    }

    @Test
    fun categoryUrlsAndTheOneTimeFlagAreStored() {
        val store = AppComponent.provideLocalStorage(component)
        assertFalse(store.isOneTimeFlagSet())
        store.setOneTimeFlag(true)
        assertTrue(store.isOneTimeFlagSet())

        store.saveCategoryUrls(listOf(CategoryUrlMap("art", "http://127.0.0.1/images/art.png"), CategoryUrlMap("music", "http://127.0.0.1/images/music.png")))
        assertEquals("http://127.0.0.1/images/art.png", store.getCategoryUrl("art"))
        assertEquals("http://127.0.0.1/images/music.png", store.getCategoryUrl("music"))
        assertEquals("", store.getCategoryUrl("history"))
    }

    @Test
    fun eachPeriodGoesToItsOwnEndpointForPagesAndSearch() = runBlocking {
        signUp("Ranky", "ranky@quiz.test")
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.port}/")
                .addConverterFactory(GsonConverterFactory.create()).client(client()).build()
                .create(RankingApi::class.java)
        val service = RankRepositoryImpl(api)
        val periods = listOf(RankType.Daily to "daily", RankType.Weekly to "weekly", RankType.Monthly to "monthly", RankType.AllTime to "alltime")
        for ((type, period) in periods) {
            assertEquals(2, service.getRank(type, 2).page)
            assertEquals("/statistics/$period?page=2", sent.last().url.encodedPath + "?" + sent.last().url.encodedQuery)
            assertEquals(listOf("Ranky"), service.search(type, "Rank").map { it.username })
            assertEquals("/statistics/$period/search?name=Rank", sent.last().url.encodedPath + "?" + sent.last().url.encodedQuery)
        }
    }
}
