/*
 * Suspends on the questions service and returns its question list unchanged, with no token check.
 */
package app.repository

import com.obsavo.commoncoolture.model.Question

internal class GetComboCoroutine(
    private val repository: QuestionsRepository
) {

    suspend operator fun invoke(): List<Question> {
        return repository.questionService.getQuestions()
    }

}
