/*
 * Redraws the quiz screen whenever the list of quiz states changes. It feeds the progress adapter,
 * then loads the current question's answers, image and binding, and relabels the submit button on
 * the last question.
 */
package app.quiz.questionnaire.listeners

import androidx.lifecycle.Observer
import app.questionnaire.QuizState
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.view.questionaire.quiz.QuestionnaireFragment

/**
 * Handles observing changes to the data.
 */
class QuizObserver(
    private val fragment: QuestionnaireFragment
) : Observer<ArrayList<QuizState>> {
    override fun onChanged(quizStates: ArrayList<QuizState>) {
        // Copies each state into a new QuizState holding the same question and state, so the
        // adapter receives a new list of new objects.
        val items = quizStates.map { quizState ->
            QuizState(quizState.question, quizState.questionState)
        }

        val currentIndex = fragment.viewModel.questionListState.getCurrentIndex()
        fragment.progressAdapter.submitList(items)

        // currentIndex must lie within the emitted list, or this lookup throws.
        val currentQuestion = items[currentIndex].question
        fragment.answersListAdapter.submitList(currentQuestion.answers)

        val thumbnailUrl: String?
        val category = currentQuestion.category
        val imageUrl = currentQuestion.image

        // Falls back to the campaign image when there is no category or no stored url for it.
        thumbnailUrl = category?.let { fragment.categoryStore.getCategoryUrl(it) }
            ?: fragment.activity?.intent?.getStringExtra("key-campaign-image")

        val requestManager = fragment.imageLoader

        requestManager
            .load(imageUrl)
            .thumbnail(requestManager.load(thumbnailUrl))
            .transform(CenterCrop())
            .into(fragment.binding.imageView)

        fragment.binding.setQuestion(currentQuestion)

        // Example: with questionCount 10, index 9 is the last question and gets the finish label.
        if (currentIndex == fragment.viewModel.questionListState.questionCount - 1) {
            fragment.binding.submitButton.text = fragment.resources.getString(R.string.text_finish_quiz)
        }
    }
}
