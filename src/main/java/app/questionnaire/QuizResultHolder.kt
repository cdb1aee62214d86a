package app.questionnaire

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class QuizResultHolder {

  val mutableResult: MutableLiveData<QuizResultData> = MutableLiveData()
  /**
   * The view model posts the result through mutableResult; screens read the read-only result.
   */
  val result: LiveData<QuizResultData> = mutableResult

}
