/*
 * Registration screen fragment that attaches RegisterViewModel to its binding. It hands four view
 * model streams to dedicated observer classes: queued state messages, navigation events, the terms
 * URL and the loading flag. Each observer is constructed with the fragment itself. Every
 * registration is tied to viewLifecycleOwner, so the observers are removed together with the view.
 */
package com.obsavo.commoncoolture.view.auth

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.core.extensions.viewBinding

import com.obsavo.commoncoolture.R
import app.databinding.RegisterBinding
import app.ui.auth.RegisterFragmentBase
import app.ui.auth.RegisterLoadingObserver
import app.ui.auth.RegisterNavigationObserver
import app.ui.auth.RegisterStateMessageObserver
import app.ui.auth.RegisterUrlObserver
import com.obsavo.commoncoolture.viewmodel.auth.RegisterViewModel

class RegisterFragment : RegisterFragmentBase(R.layout.fragment_register) {

    private val bindingDelegate = viewBinding(RegisterBinding::bind)

    internal val binding by bindingDelegate

    internal val viewModel by viewModels<RegisterViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel

        viewModel.stateMessageQueue.messages.observe(viewLifecycleOwner, RegisterStateMessageObserver(this))
        viewModel.registerEventLive.observe(viewLifecycleOwner, RegisterNavigationObserver(this))
        viewModel.termsUrlLive.observe(viewLifecycleOwner, RegisterUrlObserver(this))
        viewModel.loading.observe(viewLifecycleOwner, RegisterLoadingObserver(this))
    }
}
