package app.repository

import app.data.repository.RankService
import app.prefs.RankStore
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Groups the rank service, stored rank type and dispatcher for rank requests.
 */
class RankRepository(
    val service: RankService,
    val searchPreferences: RankStore,
    val ioDispatcher: CoroutineDispatcher
)
