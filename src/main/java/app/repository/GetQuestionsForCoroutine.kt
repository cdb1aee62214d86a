package app.repository

internal class GetQuestionsForCoroutine(
    private val repository: QuestionsRepository,
    private val query: String
) {

    /**
     * The query is passed unchanged; this runs on the caller's context.
     */
    suspend operator fun invoke(): Response<Question> {
        return repository.questionService.getCampaignQuestions(query)
    }

}
