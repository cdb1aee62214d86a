package app.repository

internal class GetComboCoroutine(
    private val repository: QuestionsRepository
) {

    /**
     * The raw response is returned without a token check or dispatcher switch.
     */
    suspend operator fun invoke(): Response<ComboQuestion> {
        return repository.questionService.getQuestions()
    }

}
