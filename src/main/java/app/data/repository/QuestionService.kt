/*
 * Callers depend on this interface; QuestionServiceImpl maps both reads onto QuestionApi.
 */
package app.data.repository

import com.obsavo.commoncoolture.model.Question

/**
 * getQuestions takes no filter; getCampaignQuestions narrows by an id.
 */
interface QuestionService {

    suspend fun getQuestions(): List<Question>
    suspend fun getCampaignQuestions(id: String): List<Question>

}
