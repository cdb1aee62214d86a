/*
 * Fetches campaign questions from the questions service, passing the query string through
 * unchanged and returning the list as is.
 */
package app.repository

import com.obsavo.commoncoolture.model.Question

internal class GetQuestionsForCoroutine(
    private val repository: QuestionsRepository,
    private val query: String
) {

    suspend operator fun invoke(): List<Question> {
        return repository.questionService.getCampaignQuestions(query)
    }

}
