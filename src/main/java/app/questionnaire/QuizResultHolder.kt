package app.questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class QuizResultHolder {

  private val mutableResult: MutableLiveData<QuizResultData> = MutableLiveData()
  /**
   * Only the read-only LiveData is exposed, so callers cannot post results.
   */
  val result: LiveData<QuizResultData> = mutableResult

}
