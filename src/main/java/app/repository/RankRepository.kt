/*
 * Exposes rank paging and name search as cold flows over the shared service, preference store and
 * dispatcher.
 */
package app.repository

import app.data.repository.RankService
import app.prefs.RankStore
import app.main.RemoteRequest
import app.state.DataState
import com.obsavo.commoncoolture.model.Page
import com.obsavo.commoncoolture.model.Rank
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RankRepository(
    val service: RankService,
    val searchPreferences: RankStore,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Each collection builds a fresh RankFetchCoroutine, so nothing is requested until the flow is
     * collected.
     */
    fun fetchRank(stateEvent: RemoteRequest.GetPage): Flow<DataState<Page>?> =
        flow { RankFetchCoroutine(this@RankRepository, stateEvent)(this) }

    fun searchByName(stateEvent: RemoteRequest.Search): Flow<DataState<List<Rank>>?> =
        flow { RankSearchCoroutine(this@RankRepository, stateEvent)(this) }
}
