/*
 * Tests BaseViewModel's bookkeeping and the quiz flow, using a QuestionsViewModel built from the
 * app's Hilt component under Robolectric. State events act as keys: a second event of the same
 * kind is refused while one is active. Only some events drive loading, and a dialog at the head of
 * the message queue blocks new events. QuestionListState resets to index zero with only the first
 * question active. resultAfter walks a quiz to its end so the QuizResultData it builds can be
 * compared.
 */
package com.obsavo.commoncoolture

import app.core.AppComponent
import app.main.RemoteRequest
import app.questionnaire.QuestionItemState
import app.questionnaire.QuestionItemState.ActiveItemState
import app.questionnaire.QuestionItemState.AnsweredItemState
import app.questionnaire.QuestionItemState.InactiveItemState
import app.questionnaire.QuestionItemState.SkippedItemState
import app.questionnaire.QuestionListState
import app.questionnaire.QuestionnaireEvent
import app.questionnaire.QuizResultData
import com.obsavo.commoncoolture.model.Answer
import com.obsavo.commoncoolture.model.CampaignDetails
import com.obsavo.commoncoolture.model.MessageType
import com.obsavo.commoncoolture.model.Question
import com.obsavo.commoncoolture.model.Response
import com.obsavo.commoncoolture.model.StateMessage
import com.obsavo.commoncoolture.model.UiComponent
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** BaseViewModel's state events and messages, and the quiz's question list and result. */
@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {

    /** The quiz's view model as the app's own graph builds it for QuestionnaireActivity. */
    private fun questionsViewModel(): QuestionsViewModel {
        // Walks the component chain from application to activity-retained to view-model scope by
        // hand, then takes the provider keyed by the class name from hiltViewModelMap, so the
        // model gets the dependencies the app would give it.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val retained = component.retainedComponentBuilder().build() as AppComponent.ActivityRetainedComponentImpl
        val models = (retained.ViewModelBuilderImpl(null).build() as AppComponent.ActivityRetainedComponentImpl.ViewModelComponentImpl).hiltViewModelMap
        return models[QuestionsViewModel::class.java.name]!!.get() as QuestionsViewModel
    }

    /**
     * A one-answer question whose only answer is correct; the id goes into the text, the image
     * path and the answer id so each question differs.
     */
    private fun question(id: String) = Question(id, "Question $id", 1, "http://127.0.0.1/images/$id.png", listOf(Answer("a$id", "yes", true)))

    private fun message(text: String, ui: UiComponent) = StateMessage(Response(text, ui, MessageType.Info, null))

    @Test
    fun repeatedEventKeyIsRefusedUntilItsEventIsRemoved() {
        val vm = questionsViewModel()
        assertTrue(vm.isStateEventAllowed(RemoteRequest.GetPage(0)))
        vm.addStateEvent(RemoteRequest.GetPage(0))
        // GetPage(1) is refused although its page differs: the key is the request's kind, not its
        // arguments.
        assertFalse(vm.isStateEventAllowed(RemoteRequest.GetPage(1)))
        // A different kind, Search, is still allowed.
        assertTrue(vm.isStateEventAllowed(RemoteRequest.Search("Ranky")))
        // Removing GetPage(0) frees the key for any page again.
        vm.removeStateEvent(RemoteRequest.GetPage(0))
        assertTrue(vm.isStateEventAllowed(RemoteRequest.GetPage(1)))
    }

    @Test
    fun loadingFollowsTheActiveEvents() {
        val vm = questionsViewModel()
        vm.addStateEvent(QuestionnaireEvent.CampaignHistoryEvent("c1"))
        // CampaignHistoryEvent is active, yet loading stays false, so not every event drives
        // loading; GetUser does.
        assertEquals(false, vm.loading.value)
        vm.addStateEvent(RemoteRequest.GetUser)
        assertEquals(true, vm.loading.value)
        vm.removeStateEvent(RemoteRequest.GetUser)
        assertEquals(false, vm.loading.value)
    }

    @Test
    fun queuePublishesItsHeadAndADialogAtTheHeadBlocksNewEvents() {
        val vm = questionsViewModel()
        val snackbar = message("first", UiComponent.SnackBar)
        val dialog = message("second", UiComponent.Dialog)
        vm.addStateMessage(snackbar)
        vm.addStateMessage(dialog)
        // Only the queue's head is published; the dialog waits behind the snackbar.
        assertEquals(snackbar, vm.stateMessageQueue.messages.value)
        // A snackbar at the head does not block new events.
        assertTrue(vm.isStateEventAllowed(RemoteRequest.GetUser))

        vm.clearStateMessage()
        assertEquals(dialog, vm.stateMessageQueue.messages.value)
        // Once the dialog is the head, new events are refused until it is cleared.
        assertFalse(vm.isStateEventAllowed(RemoteRequest.GetUser))

        vm.clearStateMessage()
        // Clearing the last message publishes null and lifts the block.
        assertNull(vm.stateMessageQueue.messages.value)
        assertTrue(vm.isStateEventAllowed(RemoteRequest.GetUser))
    }

    @Test
    fun replacingQuestionsActivatesOnlyTheFirstFromIndexZero() {
        val state = QuestionListState()
        // The index is set beforehand to prove that replaceQuestions resets it to 0.
        state.currentIndex.value = 2
        val questions = listOf(question("q1"), question("q2"), question("q3"))
        state.replaceQuestions(questions)
        assertEquals(0, state.getCurrentIndex())
        assertEquals(questions, state.questionItems.value!!.map { it.question })
        assertEquals(listOf(ActiveItemState, InactiveItemState, InactiveItemState), state.questionItems.value!!.map { it.questionState })
    }

    /** Walks a quiz whose questions end in the given states, moving on after each; returns the result built. */
    private fun resultAfter(states: List<QuestionItemState>, campaign: CampaignDetails? = null): QuizResultData? {
        val vm = questionsViewModel()
        // A campaign, when given, is set before the walk so that the result built at the end can
        // read it.
        campaign?.let { vm.mutableCampaignDetails.value = it }
        vm.questionListState.replaceQuestions(states.indices.map { question("q$it") })
        vm.navigateTo(R.id.questionnaireFragment)
        states.forEachIndexed { i, state ->
            assertEquals(i, vm.currentQuestionIndex)
            assertNull(vm.quizResult.value)
            // Sets the state directly, as answering or skipping would leave it, before moving on.
            vm.questionListState.questionItems.value!![i].questionState = state
            vm.goToNextQuestion()
        }
        // Moving past the last question leads to quizResultFragment.
        assertEquals(R.id.quizResultFragment, vm.navigationDispatcher.destinationIdData.value)
        return vm.quizResult.value
    }

    @Test
    fun lastQuestionBuildsTheResultFromTheCorrectAnswers() {
        // Two answered of three gives 2 correct of 3 and the plural message; play-again is not
        // hidden, and there is no campaign image, link or code.
        assertEquals(QuizResultData(2, 3, null, R.string.text_end_msg_multiple, false, null, null),
                resultAfter(listOf(AnsweredItemState, SkippedItemState, AnsweredItemState)))
        // Exactly one correct answer selects text_end_msg_single; counts of 0 and 2 both take
        // text_end_msg_multiple.
        assertEquals(QuizResultData(1, 2, null, R.string.text_end_msg_single, false, null, null),
                resultAfter(listOf(SkippedItemState, AnsweredItemState)))
    }

    @Test
    fun campaignResultHidesPlayAgainAndCarriesTheCampaignsImageLinkAndCode() {
        val campaign = CampaignDetails("c1", "http://127.0.0.1/images/c1.png", "https://shop.example", "QUIZ10", emptyList())
        // Zero correct of one takes the plural message; the campaign sets the hide flag to true
        // and fills the image, link and code from its details.
        assertEquals(QuizResultData(0, 1, campaign.image, R.string.text_end_msg_multiple, true, campaign.webLink, campaign.promoCode),
                resultAfter(listOf(SkippedItemState), campaign))
    }
}
