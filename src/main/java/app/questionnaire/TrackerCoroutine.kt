package app.questionnaire

import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import kotlinx.coroutines.channels.ticker

internal class TrackerCoroutine(
  private val viewModel: QuestionsViewModel
) {

  suspend fun run() {
    var progress = 0
    val tick = ticker(delayMillis = 10L, initialDelayMillis = 0)
    viewModel.timeTicker = tick
    // 1000 ticks of 10 ms take about ten seconds, so mutableTimeProgress goes 1 to 1000 before
    // finishing.
    repeat(1000) {
      // The channel is read from the view model each time, so a cleared ticker skips the wait
      viewModel.timeTicker?.receive()
      viewModel.mutableTimeProgress.value = ++progress
    }
    viewModel.mixpanelService.trackQuestionTimeOut()
    viewModel.onContinueClicked()
  }

}
