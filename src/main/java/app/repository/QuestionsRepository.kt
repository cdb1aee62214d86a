package app.repository

import app.data.repository.QuestionRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Bundles the question source with the dispatcher its API calls run on.
 */
class QuestionsRepository(
    val questionService: QuestionRepository,
    val ioDispatcher: CoroutineDispatcher
)
