/*
 * Bundles the question service with the dispatcher handed to safeApiCall.
 */
package app.repository

import app.data.repository.QuestionService
import kotlinx.coroutines.CoroutineDispatcher

class QuestionsRepository(
    val questionService: QuestionService,
    val ioDispatcher: CoroutineDispatcher
)
