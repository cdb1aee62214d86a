/*
 * Pairs a question with its state, which can be reassigned through var.
 */
package app.questionnaire

import com.obsavo.commoncoolture.model.Question

data class QuizState(
  val question: Question,
  var questionState: QuestionItemState
)
