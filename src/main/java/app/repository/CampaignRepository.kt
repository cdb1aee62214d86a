package app.repository

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Groups the network service with the dispatcher that fetchers pass to safeApiCall.
 */
class CampaignRepository(
    val service: app.data.repository.CampaignRepository,
    val ioDispatcher: CoroutineDispatcher,
)
