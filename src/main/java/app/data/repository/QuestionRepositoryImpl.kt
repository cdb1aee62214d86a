package app.data.repository

import campaign.api.QuestionApi

class QuestionRepositoryImpl(
    private val questionApi: QuestionApi
) : QuestionRepository {

    override suspend fun getQuestions() =
        questionApi.fetchComboQuestions()

    /**
     * The campaign id is passed as the topic argument.
     */
    override suspend fun getCampaignQuestions(id: String) =
        questionApi.fetchQuestionsByTopic(topic = id)

}
