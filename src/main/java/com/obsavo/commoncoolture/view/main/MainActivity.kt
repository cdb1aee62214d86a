/*
 * Hosts the main screen: it binds the layout, connects the bottom navigation to the nav host's
 * controller and forwards navigation events and view-model LiveData to small observer classes tied
 * to this activity's lifecycle. On creation it starts the user and history requests, each guarded
 * by the view model's state-event check so a repeat onCreate does not start a second copy. As
 * ResponseCallback it shows each response as a snackbar above the bottom navigation and then
 * completes the message callback. Back presses and sign-out both pass through a yes/back
 * confirmation dialog.
 */
package com.obsavo.commoncoolture.view.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.obsavo.commoncoolture.R
import app.prefs.TokenStore
import app.databinding.MainActivityBinding
import com.obsavo.commoncoolture.model.Response
import com.obsavo.commoncoolture.model.domain.MainDestinations
import app.core.extensions.handleEvent
import app.navigation.NavigationEvents
import app.state.ResponseCallback
import app.state.StateMessageCallback
import app.ui.base.ContentViewBinder
import com.obsavo.commoncoolture.viewmodel.main.MainViewModel
import app.main.RemoteRequest
import app.main.UserResultHandler
import app.main.handleHistory
import app.main.observers.DestinationObserver
import app.main.observers.LoadingObserver
import app.main.observers.MainActivityBase
import app.main.observers.NavigateCommand
import app.main.observers.StateMessageObserver
import app.main.observers.ViewEventObserver
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

class MainActivity : MainActivityBase(), ResponseCallback {

    /**
     * The first read of binding, which happens in onCreate, runs ContentViewBinder with this
     * activity and R.layout.activity_main.
     */
    private val bindingDelegate: Lazy<MainActivityBinding> = lazy(ContentViewBinder(this, R.layout.activity_main))

    private val viewModelDelegate: Lazy<MainViewModel> = viewModels()

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Read in onCreate, so injection must be done before that runs.
     */
    @Inject
    lateinit var navigationDispatcher: NavigationEvents

    @Inject
    lateinit var appPreferences: TokenStore

    val binding: MainActivityBinding get() = bindingDelegate.value

    val viewModel: MainViewModel get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav host is looked up by the tag held on the container view; if no fragment has that
        // tag, or it is not a NavHostFragment, the cast throws.
        val navHost: NavHostFragment = (supportFragmentManager.findFragmentByTag(binding.mainFragmentContainer.tag as String)) as NavHostFragment
        navController = navHost.navController
        // Tapping a bottom-nav item navigates the controller, and the selected item follows the
        // current destination.
        binding.bottomNav.setupWithNavController(navHost.navController)

        // The activity is the lifecycle owner here, so navigation events arrive only while it is
        // at least started.
        navigationDispatcher.navigationEvent.observe(this, Observer { event ->
            event.handleEvent(NavigateCommand(this))
        })

        binding.setViewModel(viewModel)

        // Each observer gets this activity, and all four stop receiving when it is destroyed.
        viewModel.destination.observe(this, DestinationObserver(this))
        viewModel.stateMessageQueue.messages.observe(this, StateMessageObserver(this))
        viewModel.message.observe(this, ViewEventObserver(this))
        viewModel.loading.observe(this, LoadingObserver(this))

        // The request starts only when isStateEventAllowed allows it, and addStateEvent records it before
        // collection begins. Collection runs in viewModelScope, so it outlives a recreated
        // activity.
        val getUser = RemoteRequest.GetUser
        if (viewModel.isStateEventAllowed(getUser)) {
            viewModel.addStateEvent(getUser)
            viewModel.userRepository.getUser(getUser)
                    .onEach { UserResultHandler(viewModel, getUser)(it) }
                    .launchIn(viewModel.viewModelScope)
        }

        // This guard is separate from the user guard, so history can still be requested when the
        // user request is skipped.
        val getHistory = RemoteRequest.GetHistory
        if (viewModel.isStateEventAllowed(getHistory)) {
            viewModel.addStateEvent(getHistory)
            viewModel.historyRepository.getHistory(getHistory)
                    .onEach { handleHistory(viewModel, getHistory, it) }
                    .launchIn(viewModel.viewModelScope)
        }

        // Records the share through the view model's tracking service, then opens a system chooser
        // for a plain-text send intent.
        binding.toolbarBinding.shareButton.setOnClickListener {
            viewModel.mixpanelService.trackShare()
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here")
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://share-link.example")
            startActivity(Intent.createChooser(shareIntent, getString(R.string.info_share_with)))
        }
    }

    override fun handleResponse(response: Response, stateMessageCallback: StateMessageCallback) {
        // Falls back to R.string.error_unexpected when the response carries no string resource.
        val message: String = getString(response.stringRes ?: R.string.error_unexpected)

        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).apply {
            // Anchoring keeps the snackbar above the bottom navigation instead of covering it.
            anchorView = binding.bottomNav
            show()
        }

        // Runs right after show(), not when the snackbar is dismissed.
        stateMessageCallback.onComplete()
    }

    override fun onBackPressed() {
        // Back never pops the navigation stack here; it always asks whether to close the app.
        showConfirmDialog(false)
    }

    /**
     * On yes, signOut true records the event, signs out of firebaseAuth and posts AuthDest to the
     * destination LiveData that DestinationObserver watches. signOut false calls
     * finishAndRemoveTask, which ends the activity and removes its task. The back button only
     * dismisses the dialog.
     */
    fun showConfirmDialog(signOut: Boolean) = MaterialDialog(this)
            .message(R.string.text_are_you_sure)
            .positiveButton(R.string.text_yes) {
                when (signOut) {
                    true -> {
                        viewModel.mixpanelService.trackSignOut()
                        viewModel.userRepository.firebaseAuth.signOut()
                        viewModel.mutableDestination.value = MainDestinations.AuthDest
                    }
                    else -> finishAndRemoveTask()
                }
            }
            .negativeButton(R.string.text_back) { it.dismiss() }
            .show()
}
