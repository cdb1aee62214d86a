/*
 * Retrofit interface that loads questions for one category or a combo set.
 */
package campaign.api

import com.obsavo.commoncoolture.model.Question
import retrofit2.http.GET
import retrofit2.http.Query

interface QuestionApi {
  /**
   * categoryId goes as a query parameter; the path is literal.
   */
  @GET("/questions/topicId")
  suspend fun fetchQuestionsByTopic(@Query("categoryId") categoryId: String): List<Question>

  @GET("/questions/combo")
  suspend fun fetchComboQuestions(): List<Question>
}
