/*
 * Runs a timed questionnaire over the per-question states kept in the shared QuestionListState. An
 * answer goes through updateUserHistory to the history repository. When an emission brings data,
 * saveAnswer marks the current item answered or skipped, stops the ticker, starts
 * ShowCorrectCoroutine and may raise the tutorial. goToNextQuestion moves on only after the
 * current item has left ActiveItemState, and after the last question it builds the QuizResultData
 * and records campaign history. Screen changes travel as one-shot NavController lambdas through
 * NavigationEvents.
 */
package com.obsavo.commoncoolture.viewmodel.questionnaire

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.questionnaire.QuestionItemState
import app.questionnaire.QuestionListState
import app.questionnaire.QuestionnaireEvent
import app.questionnaire.QuizResultData
import app.questionnaire.QuizResultHolder
import app.questionnaire.ShowCorrectCoroutine
import app.questionnaire.UpdateCampaignHistoryCoroutine
import app.repository.CampaignRepository
import app.repository.HistoryRepository
import app.repository.QuestionsRepository
import app.repository.UserRepository
import campaign.analytics.Analytics
import app.ui.base.BaseViewModel
import d.d.a.o.questionnaire.HorizontalSwipeListener
import app.util.OneShot
import app.navigation.NavigationEvents
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.Answer
import com.obsavo.commoncoolture.model.CampaignDetails
import com.obsavo.commoncoolture.model.Question
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.Serializable

class QuestionsViewModel(
    val questionsRepository: QuestionsRepository,
    private val historyRepository: HistoryRepository,
    val campaignRepository: CampaignRepository,
    private val quizResultManager: QuizResultHolder,
    val questionListState: QuestionListState,
    val navigationDispatcher: NavigationEvents,
    var preferences: SharedPreferences,
    private val userRepository: UserRepository,
    val mixpanelService: Analytics
) : BaseViewModel(), HorizontalSwipeListener {

    /**
     * Cancelled by saveAnswer and by onContinueClicked. When it is null, both cancels do nothing.
     */
    var timeTicker: ReceiveChannel<Unit>? = null
    val mutableCampaignDetails = MutableLiveData<CampaignDetails>()
    val campaignDetails: LiveData<CampaignDetails> = mutableCampaignDetails
    val mutableQuestions = MutableLiveData<List<Question>>()
    val questions: LiveData<List<Question>> = mutableQuestions
    val mutableTimeProgress = MutableLiveData<Int>()
    val timeProgress: LiveData<Int> = mutableTimeProgress
    /**
     * goToNextQuestion resets it with postValue, so observers see the reset asynchronously.
     */
    val mutableShowCorrect = MutableLiveData(false)
    private val mutableTutorialEvent = MutableLiveData<OneShot<Boolean>>()
    val tutorialEvent: LiveData<OneShot<Boolean>> = mutableTutorialEvent
    /**
     * Mirrors quizResultManager.result. goToNextQuestion writes the holder's mutableResult, not a
     * field of this class.
     */
    val quizResult: LiveData<QuizResultData> = quizResultManager.result
    private val mutableBlurEvent = MutableLiveData<OneShot<Unit>>()
    val blurEvent: LiveData<OneShot<Unit>> = mutableBlurEvent
    val mutableShowTutorial = MutableLiveData(false)
    @JvmField
    val showTutorial: LiveData<Boolean> = mutableShowTutorial
    val shareEvent = MutableLiveData<OneShot<Unit>>()

    /**
     * True only when the list exists, is non-empty and the item at the current index is still in
     * ActiveItemState. onContinueClicked uses this as its guard.
     */
    fun isCurrentQuestionAnswered(): Boolean {
        val questionItems = questionListState.questionItems.value

        return questionItems != null && questionItems.size >= questionListState.getCurrentIndex() &&
                questionItems.isNotEmpty() && questionItems[questionListState.getCurrentIndex()].questionState == QuestionItemState.ActiveItemState
    }

    // Sharing pauses the screen, which skips an open question, so it waits for the answer.
    fun isShareUnavailable() = isCurrentQuestionAnswered()

    /**
     * Read from questionListState on every access, so it changes as soon as currentIndex is
     * advanced.
     */
    val currentQuestionIndex: Int
        get() = questionListState.getCurrentIndex()

    /**
     * destinationId is set at once, but the navigation runs only when an observer invokes the
     * one-shot lambda with a NavController. An id other than the three handled yields a lambda
     * that does nothing.
     */
    fun navigateTo(@IdRes destination: Int) {
        navigationDispatcher.apply {
            destinationId.value = destination
            navigationEvent.value = OneShot<NavController.(Context) -> Unit> {
                when (destination) {
                    R.id.questionnaireFragment -> {
                        navigate(R.id.global_action_to_questionareFragment, Bundle(), null)
                    }
                    R.id.quizResultFragment -> {
                        navigate(R.id.action_questionnaireFragment_to_quizResultFragment, Bundle(), null)
                    }
                    R.id.merchantTab -> {
                        mixpanelService.trackMerchantClick()

                        val uri = Uri.parse(
                            quizResult.value?.webLink
                                ?: ""
                        )
                        // android.net.Uri implements Parcelable, so the link goes into the bundle
                        // through putParcelable under the key "uri".
                        val arguments = Bundle()
                        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                            arguments.putParcelable("uri", uri)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                                throw UnsupportedOperationException(
                                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            arguments.putSerializable("uri", uri as Serializable)
                        }
                        navigate(R.id.action_quizResultFragment_to_merchantRedirect, arguments, null)
                    }
                }
            }
        }
    }

    /**
     * Acts only while the questionnaire is the current destination and the current item is
     * answered or skipped, so a swipe over an open question is ignored. With questionCount 5,
     * index 3 advances to 4 because 4 > 3. At index 4 the test 4 > 4 fails, and the result is
     * built instead.
     */
    override fun goToNextQuestion() {
        if (navigationDispatcher.destinationIdData.value == R.id.questionnaireFragment) {
            val questionItems = questionListState.questionItems.value
            val questionItem = questionItems?.get(questionListState.getCurrentIndex())

            if (questionItem?.questionState == QuestionItemState.AnsweredItemState ||
                questionItem?.questionState == QuestionItemState.SkippedItemState
            ) {
                mutableShowCorrect.postValue(false)

                if (questionListState.questionCount - 1 > currentQuestionIndex) {
                    questionListState.currentIndex.value = questionListState.currentIndex.value?.plus(1)

                    // The new item is marked active before navigating, so
                    // isCurrentQuestionAnswered stays true for it until it is answered.
                    questionListState.questionItems.value?.get(questionListState.getCurrentIndex())?.apply {
                        this.questionState = QuestionItemState.ActiveItemState
                    }

                    navigateTo(R.id.questionnaireFragment)
                } else {
                    val items = questionListState.questionItems.value ?: listOf()
                    // xpWon counts only AnsweredItemState items, which saveAnswer sets
                    // only for a correct answer. Exactly one picks the single message; zero or
                    // more than one picks the plural. Without campaign details, shouldHidePlay is
                    // false and image, link and promo code are null.
                    campaignDetails.value.run {
                        val result = QuizResultData(
                            xpWon = items.count { it.questionState == QuestionItemState.AnsweredItemState },
                            xpTotal = items.size,
                            image = this?.image,
                            endMessage = when (items.count { it.questionState == QuestionItemState.AnsweredItemState }) {
                                1 -> R.string.text_end_msg_single
                                else -> R.string.text_end_msg_multiple
                            },
                            shouldHidePlay = this != null,
                            webLink = this?.webLink,
                            promoCode = this?.promoCode
                        )
                        quizResultManager.mutableResult.value = result
                    }

                    // History is recorded only for a campaign quiz, and only when the base class
                    // accepts the CampaignHistoryEvent for that campaign id.
                    campaignDetails.value?.let {
                        mixpanelService.trackCampaignCompleted()

                        val event = QuestionnaireEvent.CampaignHistoryEvent(it.id)

                        if (isStateEventAllowed(event)) {
                            addStateEvent(event)
                            UpdateCampaignHistoryCoroutine(viewModelScope, this, event).run()
                        }
                    }

                    navigateTo(R.id.quizResultFragment)
                }

                // Runs after both the advance branch and the finish branch.
                mutableShowTutorial.value = false
            }
        }
    }

    /**
     * Nothing happens when the list, the current item or its question is null. Without campaign
     * details, the event carries a null campaign id.
     */
    fun updateUserHistory(answer: Answer?) {
        questionListState.questionItems.value?.get(currentQuestionIndex)?.let {
            it.question?.let { question ->
                val updateUserHistoryEvent = QuestionnaireEvent.UpdateUserHistoryEvent(
                    answer, question.uuid, campaignDetails.value?.id
                )

                if (isStateEventAllowed(updateUserHistoryEvent)) {
                    // The state event is added inside the launched coroutine. launchIn(this)
                    // collects the flow as a child of that coroutine, within viewModelScope.
                    viewModelScope.launch {
                        addStateEvent(updateUserHistoryEvent)
                        historyRepository.updateHistory(updateUserHistoryEvent)
                            .onEach { dataState ->
                                dataState?.let { dataStateR ->
                                    dataStateR.data?.run {
                                        // Only an emission with data records the answer. An
                                        // emission with just a message or a state event leaves the
                                        // item's state alone.
                                        saveAnswer(answer)
                                    }

                                    // ADD STATE MESSAGE
                                    dataState.stateMessage?.let { stateMessage ->
                                        addStateMessage(stateMessage)
                                    }

                                    // REMOVE STATE EVENT
                                    dataState.stateEvent?.let {
                                        removeStateEvent(updateUserHistoryEvent)
                                    }
                                }
                            }.launchIn(this)
                    }
                }
            }
        }
    }

    /**
     * The current item is changed in place and the same list is reassigned to questionItems.value,
     * which LiveData still dispatches to observers. An answer with isCorrect true becomes
     * AnsweredItemState. A false or null answer becomes SkippedItemState, which xpWon does not
     * count.
     */
    private fun saveAnswer(answer: Answer?) {
        questionListState.run {
            questionItems.value = questionItems.value?.apply {
                set(
                    getCurrentIndex(),
                    get(getCurrentIndex()).also {
                        it.questionState = when {
                            answer?.isCorrect == true -> QuestionItemState.AnsweredItemState
                            else -> QuestionItemState.SkippedItemState
                        }
                    }
                )
            }
        }

        viewModelScope.launch {
            ShowCorrectCoroutine(this@QuestionsViewModel, currentQuestionIndex).run()
        }

        timeTicker?.cancel()

        mutableTimeProgress.value = 1000

        // The tutorial is offered only on the first question, and only while the key-tutorial-seen
        // preference reads false. A missing key also counts as false.
        if (currentQuestionIndex == 0 && preferences.getBoolean("key-tutorial-seen", false).not()) {
            // The screen behind the tutorial is blurred first.
            mutableBlurEvent.value = OneShot(Unit)
            mutableTutorialEvent.value = OneShot(true)
        }

        // Set on every saved answer, whether or not the tutorial event fired, and cleared again by
        // goToNextQuestion.
        mutableShowTutorial.value = true
    }

    /**
     * Acts only while the current item is open. Both paths pass a null answer, so once saved the
     * item ends as SkippedItemState. Without campaign details this happens through the repository
     * round trip in updateUserHistory; with details, saveAnswer is called directly.
     */
    fun onContinueClicked() {
        if (isCurrentQuestionAnswered()) {
            timeTicker?.cancel()
            if (campaignDetails.value == null) updateUserHistory(null)
            else saveAnswer(null)
        }
    }
}
