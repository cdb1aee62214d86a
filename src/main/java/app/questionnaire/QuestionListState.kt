/*
 * Holds the questionnaire's observable position and per-question states, and replaceQuestions
 * rebuilds the list and resets the position.
 */
package app.questionnaire

import androidx.lifecycle.MutableLiveData
import com.obsavo.commoncoolture.model.Question

class QuestionListState {

    @JvmField
    val currentIndex = MutableLiveData(0)

    val questionItems = MutableLiveData(ArrayList<QuizState>())

    /**
     * Falls back to 0 when the live data holds null.
     */
    fun getCurrentIndex(): Int = currentIndex.value ?: 0

    val questionCount: Int
        get() = questionItems.value?.size ?: 0

    fun replaceQuestions(questions: List<Question>) {
        val items = ArrayList(questions
                .withIndex()
                .map {
                    // For three questions this yields Active, Inactive, Inactive.
                    when (it.index) {
                        0 -> QuizState(
                                question = it.value,
                                questionState = QuestionItemState.ActiveItemState
                        )
                        else -> QuizState(
                                question = it.value,
                                questionState = QuestionItemState.InactiveItemState
                        )
                    }
                }
        )

        // The index is reset before the items are published, so an observer of questionItems reads
        // index 0.
        currentIndex.value = 0
        questionItems.value = items
    }
}
