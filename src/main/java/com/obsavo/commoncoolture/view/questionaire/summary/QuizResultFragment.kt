/*
 * Shows the quiz result screen. When the view is created it attaches listener objects to four
 * clickable views and subscribes two observers to the activity-scoped QuestionsViewModel: one for
 * the question list and one for the quiz result score. Each listener and observer is built with
 * this fragment, so it reaches the binding, adapter and clipboard through it. The clipboard
 * manager is fetched last, from the host activity.
 */
package com.obsavo.commoncoolture.view.questionaire.summary

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.obsavo.commoncoolture.R
import app.databinding.QuizResultBinding
import app.core.extensions.viewBinding
import unnamed.PromoCodeClickListener
import com.obsavo.commoncoolture.ui.quiz.summary.BaseFragment
import app.quiz.summary.listeners.ResultItemAdapter
import app.quiz.summary.listeners.ResultListObserver
import app.quiz.summary.listeners.ResultScoreObserver
import app.quiz.summary.listeners.RetakeClickListener
import app.quiz.summary.listeners.ShareClickListener
import com.obsavo.commoncoolture.viewmodel.questionnaire.QuestionsViewModel
import com.bumptech.glide.RequestManager

class QuizResultFragment : BaseFragment(R.layout.fragment_quiz_result) {

    val binding by viewBinding(QuizResultBinding::bind)
    /**
     * Scoped to the activity, so this instance is shared with the activity's other fragments and
     * outlives this fragment.
     */
    val viewModel: QuestionsViewModel by activityViewModels()
    lateinit var imageLoader: RequestManager
    internal val resultItemAdapter = ResultItemAdapter()
    lateinit var clipboardManager: ClipboardManager


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textPlayAgain.setOnClickListener(RetakeClickListener(this))
        binding.tvShareBtn.setOnClickListener(ShareClickListener(this))
        // Both views use one listener class, told apart only by its first argument: 0 for the
        // close icon and 1 for the promo code text.
        binding.ivClose.setOnClickListener(PromoCodeClickListener(0, this))
        binding.tvPromoCode.setOnClickListener(PromoCodeClickListener(1, this))

        viewModel.questionListState.questionItems.observe(viewLifecycleOwner, ResultListObserver(this))

        viewModel.quizResult.observe(viewLifecycleOwner, ResultScoreObserver(this))

        clipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    }

}
