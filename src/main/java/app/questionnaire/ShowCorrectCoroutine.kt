package app.questionnaire

import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import kotlinx.coroutines.delay

internal class ShowCorrectCoroutine(
  private val viewModel: QuestionsViewModel,
  private val answerIndex: Int
) {

  suspend fun run() {
    delay(1000)
    // Shows the correct answer only if currentQuestionIndex still equals answerIndex after the
    // one-second wait.
    if (answerIndex == viewModel.currentQuestionIndex) {
      viewModel.mutableShowCorrect.value = true
    }
  }

}
