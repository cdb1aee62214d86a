package app.repository

import app.data.repository.CampaignRepository
import app.data.repository.HistoryService
import kotlinx.coroutines.CoroutineDispatcher

/**
 * History and campaign calls share this holder and its ioDispatcher.
 */
class HistoryRepository(
    val campaignService: CampaignRepository,
    val historyService: HistoryService,
    val ioDispatcher: CoroutineDispatcher
)
