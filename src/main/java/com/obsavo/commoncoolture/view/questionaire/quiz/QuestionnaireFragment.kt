package com.obsavo.commoncoolture.view.questionaire.quiz

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import app.image.loader.ImageLoader
import app.core.extensions.hide
import app.core.extensions.viewBinding
import com.obsavo.commoncoolture.R
import app.prefs.CategoryStore
import com.obsavo.commoncoolture.databinding.FragmentQuestionnaireBinding
import com.obsavo.commoncoolture.util.CustomGridLayoutManager
import com.obsavo.commoncoolture.util.CustomLinearLayoutManager
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import app.questionnaire.TrackerCoroutine
import kotlinx.coroutines.launch

internal class QuestionnaireFragment : BaseQuestionFragment(R.layout.fragment_questionnaire) {

    private val optionsAdapter = ProgressAdapter()
    lateinit var repository: CategoryStore
    lateinit var imageLoader: ImageLoader
    lateinit var answersListAdapter: AnswersAdapter

    val binding by viewBinding(FragmentQuestionnaireBinding::bind)

    /**
     * This is scoped to the activity, so the fragment shares the QuestionsViewModel that
     * QuestionnaireActivity uses.
     */
    val viewModel: QuestionsViewModel by activityViewModels()

    /**
     * The callback starts disabled, so back presses go to the activity until it is enabled;
     * dismissTutorial disables it again.
     */
    private val tutorialCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // Handle the back button event
            val fragmentTutorialLayout = binding.clTutorial
            // While the callback is enabled, a back press is consumed even if the tutorial is not
            // visible.
            if (fragmentTutorialLayout.visibility == View.VISIBLE) {
                dismissTutorial()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracking is relaunched on resume only when the current question already has an answer.
        if (viewModel.isCurrentQuestionAnswered()) {
            viewModel.viewModelScope.launch(block = TrackerCoroutine(viewModel))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            progress = this@QuestionnaireFragment.viewModel.progressBarManager
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@QuestionnaireFragment.viewModel

            progressRecyclerView.apply {
                // The progress items are laid out in a grid 10 columns wide.
                layoutManager = CustomGridLayoutManager(requireActivity(), 10)
                adapter = optionsAdapter
                isNestedScrollingEnabled = false
            }

            answersListAdapter = AnswersAdapter(this@QuestionnaireFragment.viewModel, viewLifecycleOwner)

            answersRecyclerView.apply {
                layoutManager = CustomLinearLayoutManager(this@apply.context)
                isNestedScrollingEnabled = false
                adapter = answersListAdapter
            }

            backgroundImage.setOnClickListener(QuizClickListener(this@QuestionnaireFragment))
            this@QuestionnaireFragment.viewModel.apply {
                progressBarManager.progress.observe(viewLifecycleOwner, QuizObserver(this@QuestionnaireFragment))
                navigation.observe(viewLifecycleOwner, EventObserver(this@QuestionnaireFragment))
                currentIndex.observe(viewLifecycleOwner, CurrentIndexObserver(this@QuestionnaireFragment))
                tutorialEvent.observe(viewLifecycleOwner, TutorialEventObserver(this@QuestionnaireFragment))
            }
        }

        binding.clTutorial.setOnClickListener(QuestionnaireClickListener(this))

        // The callback is bound to the view lifecycle, so it is removed when the view is destroyed
        // and added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, tutorialCallback)
    }

    fun dismissTutorial() {
        tutorialCallback.isEnabled = false
        // The flag is stored with apply, so it is written asynchronously and the tutorial is
        // hidden without waiting for the write to finish.
        viewModel.preferences.edit().putBoolean("key-tutorial-seen", true).apply()
        binding.clTutorial.hide()
    }
}
