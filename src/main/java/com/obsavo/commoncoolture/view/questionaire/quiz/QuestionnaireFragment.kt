/*
 * Shows the current question. On view creation it binds the activity-shared QuestionsViewModel and
 * its question list state, fills a progress list and an answers list, and ties observers for
 * question items, blur, time progress, tutorial and share events to the view lifecycle. A
 * back-press callback registered with the activity starts disabled. While enabled, it consumes
 * back presses so that a visible tutorial can be dismissed instead of the screen being left.
 * dismissTutorial turns the callback off, stores the seen flag and hides the overlay. On resume,
 * an answered current question triggers the tracker coroutine.
 */
package com.obsavo.commoncoolture.view.questionaire.quiz

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.core.extensions.handleEvent
import app.core.extensions.hide
import app.core.extensions.shareBitmap
import app.core.extensions.viewBinding
import com.obsavo.commoncoolture.R
import app.prefs.CategoryStore
import app.databinding.QuestionBinding
import com.obsavo.commoncoolture.util.CustomGridLayoutManager
import com.obsavo.commoncoolture.util.CustomLinearLayoutManager
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import app.questionnaire.TrackerCoroutine
import app.quiz.questionnaire.listeners.AnswersAdapter
import app.quiz.questionnaire.listeners.BlurEventObserver
import app.quiz.questionnaire.listeners.ProgressAdapter
import app.quiz.questionnaire.listeners.TimeProgressObserver
import app.quiz.questionnaire.listeners.QuestionnaireClickListener
import app.quiz.questionnaire.listeners.QuizClickListener
import app.quiz.questionnaire.listeners.QuizObserver
import app.quiz.questionnaire.listeners.TutorialEventObserver
import com.bumptech.glide.RequestManager
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.launch

class QuestionnaireFragment : BaseQuestionFragment(R.layout.fragment_questionnaire) {

    /**
     * Created once per fragment instance and reattached to the new RecyclerView each time the view
     * is created.
     */
    val progressAdapter = ProgressAdapter()
    lateinit var categoryStore: CategoryStore
    lateinit var imageLoader: RequestManager
    lateinit var answersListAdapter: AnswersAdapter

    val binding by viewBinding(QuestionBinding::bind)

    val viewModel: QuestionsViewModel by activityViewModels()

    /**
     * Starts disabled; dismissTutorial is the only code here that changes it, and it only ever
     * turns it off.
     */
    val tutorialCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Handle the back button event
            // While the callback is enabled, a back press is consumed even if the tutorial is not
            // visible.
            if (binding.clTutorial.visibility == View.VISIBLE) {
                dismissTutorial()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (viewModel.isCurrentQuestionAnswered()) {
            // Runs on the view model's scope, so the tracking keeps going even if this fragment's
            // view goes away first.
            viewModel.viewModelScope.launch { TrackerCoroutine(viewModel).run() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setProgress(this@QuestionnaireFragment.viewModel.questionListState)
            // Lets the binding's LiveData expressions stop updating when the view is destroyed
            // rather than when the fragment is.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@QuestionnaireFragment.viewModel)

            recyclerView.apply {
                layoutManager = CustomGridLayoutManager(requireActivity(), 10)
                adapter = progressAdapter
                isNestedScrollingEnabled = false
            }

            // Rebuilt with the current viewLifecycleOwner on every view creation, so it never
            // outlives the view it was created for.
            answersListAdapter = AnswersAdapter(this@QuestionnaireFragment.viewModel, viewLifecycleOwner)

            answersRecyclerView.apply {
                layoutManager = CustomLinearLayoutManager(this@apply.context)
                isNestedScrollingEnabled = false
                adapter = answersListAdapter
            }

            ivClose.setOnClickListener(QuizClickListener(this@QuestionnaireFragment))
            this@QuestionnaireFragment.viewModel.apply {
                // Observing with viewLifecycleOwner removes these observers when the view is
                // destroyed, so a recreated view does not add duplicates.
                questionListState.questionItems.observe(viewLifecycleOwner, QuizObserver(this@QuestionnaireFragment))
                blurEvent.observe(viewLifecycleOwner, BlurEventObserver(this@QuestionnaireFragment))
                timeProgress.observe(viewLifecycleOwner, TimeProgressObserver(this@QuestionnaireFragment))
                tutorialEvent.observe(viewLifecycleOwner, TutorialEventObserver(this@QuestionnaireFragment))
                // A picture of the question screen is shared the same way as the result's.
                shareEvent.observe(viewLifecycleOwner, Observer { event ->
                    event.handleEvent {
                        // Captures questionLayout into a bitmap with radius and sampling both set
                        // to 1, then shares it from the async callback once the bitmap is ready.
                        Blurry.with(requireContext()).radius(1).sampling(1).capture(questionLayout)
                            .getAsync { bitmap -> shareBitmap(bitmap, requireContext()) }
                    }
                })
            }
        }

        binding.clTutorial.setOnClickListener(QuestionnaireClickListener(this))

        // Registered with the view lifecycle, so the dispatcher drops the callback when the view
        // is destroyed, and the activity's onBackPressed no longer counts it as enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, tutorialCallback)
    }

    /**
     * Disables the callback first, so later back presses fall through to the activity, then
     * persists key-tutorial-seen and hides the overlay; apply() updates the in-memory preference
     * at once and writes it to disk asynchronously.
     */
    fun dismissTutorial() {
        tutorialCallback.isEnabled = false
        viewModel.preferences.edit().putBoolean("key-tutorial-seen", true).apply()
        binding.clTutorial.hide()
    }
}
