/*
 * Implements QuestionService over QuestionApi, with one forwarding call per method and no state
 * beyond the API.
 */
package app.data.repository

import campaign.api.QuestionApi

class QuestionServiceImpl(
    private val questionApi: QuestionApi
) : QuestionService {

    /**
     * The unfiltered read is served by fetchComboQuestions.
     */
    override suspend fun getQuestions() =
        questionApi.fetchComboQuestions()

    /**
     * The id is passed as the categoryId argument.
     */
    override suspend fun getCampaignQuestions(id: String) =
        questionApi.fetchQuestionsByTopic(categoryId = id)

}
