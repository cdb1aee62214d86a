/*
 * Hosts the questionnaire screen. On creation it binds the activity-scoped QuestionsViewModel to
 * the layout and observes its questions, loading and message LiveData along with the shared
 * navigation events. It also registers an ID-token listener on FirebaseAuth and starts either a
 * campaign load or a category load, depending on which intent extra is present. Failed responses
 * appear as a snackbar, and showError fills the on-screen error text and the back-to-category
 * button. Back presses go through only while some enabled callback, such as the fragment's
 * tutorial one, is registered.
 */
package com.obsavo.commoncoolture.view.questionaire

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.core.extensions.handleEvent
import app.core.extensions.show
import app.core.extensions.showSnackbar
import com.obsavo.commoncoolture.R
import app.navigation.NavigationEvents
import app.state.ResponseCallback
import app.state.StateMessageCallback
import app.prefs.TokenStore
import app.databinding.QuestionnaireActivityBinding
import com.obsavo.commoncoolture.model.Response
import app.ui.base.ContentViewBinder
import app.questionnaire.LoadCampaignCoroutine
import app.questionnaire.LoadQuestionsCoroutine
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import app.questionnaire.QuestionnaireEvent
import com.google.firebase.auth.FirebaseAuth
import d.d.a.o.questionnaire.HomeClickListener
import d.d.a.o.questionnaire.MessageObserver
import d.d.a.o.questionnaire.NavigateCommand
import d.d.a.o.questionnaire.NavigationObserver
import d.d.a.o.questionnaire.ProgressObserver
import d.d.a.o.questionnaire.TokenRefreshListener
import kotlinx.coroutines.launch

class QuestionnaireActivity : BaseQuestionnaireActivity(), ResponseCallback {

    /**
     * Must be set before onCreate runs, because onCreate and onDestroy use it; otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAuth: FirebaseAuth
    lateinit var tokenStore: TokenStore
    lateinit var navigationDispatcher: NavigationEvents

    lateinit var navController: NavController

    /**
     * Activity-scoped, so QuestionnaireFragment's activityViewModels() receives this same instance
     * and its state.
     */
    val viewModel: QuestionsViewModel by viewModels()

    val binding by lazy(ContentViewBinder<QuestionnaireActivityBinding>(this, R.layout.activity_questionnaire))

    /**
     * A single instance is kept so that onDestroy removes exactly the listener that onCreate
     * added.
     */
    private val tokenListener = TokenRefreshListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel

        with(viewModel) {
            // All three observers are tied to the activity lifecycle, so they only receive updates
            // while it is at least started.
            questions.observe(this@QuestionnaireActivity, NavigationObserver(this@QuestionnaireActivity))
            loading.observe(this@QuestionnaireActivity, ProgressObserver(this@QuestionnaireActivity))
            stateMessageQueue.messages.observe(this@QuestionnaireActivity, MessageObserver(this@QuestionnaireActivity))
        }

        firebaseAuth.addIdTokenListener(tokenListener)
        navigationDispatcher.navigationEvent.observe(this, Observer { event ->
            event.handleEvent(NavigateCommand(this))
        })

        // When key-campaign is present, the campaign branch runs and the category extra is
        // ignored, even if it is also set.
        val category = intent?.getStringExtra("key-category")
        val campaignId = intent?.getStringExtra("key-campaign")

        with(viewModel) {
            if (campaignId != null) {
                QuestionnaireEvent.GetCampaignEvent(campaignId).let { event ->
                    if (isStateEventAllowed(event)) {
                        addStateEvent(event)

                        LoadCampaignCoroutine(this, event)(viewModelScope)
                    }
                }
            } else {
                // A null category, meaning no key-category extra, is passed on unchanged to both
                // the event and the coroutine.
                QuestionnaireEvent.GetQuestionsEvent(category).let { event ->
                    if (isStateEventAllowed(event)) {
                        addStateEvent(event)

                        LoadQuestionsCoroutine(this, event, category)(viewModelScope)
                    }
                }
            }
        }
    }

    /**
     * Every pause flushes the view model's service and then calls onContinueClicked, so leaving
     * the screen goes through the same path as pressing continue.
     */
    override fun onPause() {
        super.onPause()

        viewModel.apply {
            mixpanelService.flush()
            onContinueClicked()
        }
    }

    override fun onDestroy() {
        // The app-wide auth object would otherwise keep this activity and call it after it is gone.
        firebaseAuth.removeIdTokenListener(tokenListener)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
        // Only an enabled callback (the tutorial's) still takes the press.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        }
    }

    companion object {
        const val REQUEST_FLAG = 0
    }

    override fun handleResponse(response: Response, stateMessageCallback: StateMessageCallback) {
        // A response with no stringRes falls back to R.string.error_unexpected, and the callback
        // is completed after the snackbar is shown.
        val error: String = getString(response.stringRes ?: R.string.error_unexpected)

        binding.root.showSnackbar(error)
        stateMessageCallback.onComplete()
    }

    // Shows the load error message together with the button leading back to the category
    fun showError(noInternet: Boolean) {
        binding.tvBackToCategory.setOnClickListener(HomeClickListener(this))
        // For example, when loading fails with a connection present and key-campaign is set, the
        // message is error_load_questions formatted with text_campaign; without that extra it uses
        // text_category, matching the branch onCreate chose.
        binding.tvErrorMessage.text = if (noInternet) {
            getText(R.string.error_no_internet)
        } else {
            val source = if (intent?.getStringExtra("key-campaign") == null) {
                getString(R.string.text_category)
            } else {
                getString(R.string.text_campaign)
            }
            getString(R.string.error_load_questions, source)
        }
        binding.tvErrorMessage.show()
        binding.tvBackToCategory.show()
    }
}
