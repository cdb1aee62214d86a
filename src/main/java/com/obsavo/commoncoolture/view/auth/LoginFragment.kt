/*
 * Login screen fragment that binds LoginViewModel to its layout and turns the view model's outputs
 * into UI actions. Authentication events are passed to LoginNavigationHandler, and message
 * resource ids become snackbars. Both observers use viewLifecycleOwner, so they stop when the view
 * is destroyed and are added again each time onViewCreated runs.
 */
package com.obsavo.commoncoolture.view.auth

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import app.core.extensions.handleEvent
import app.core.extensions.showSnackbar
import app.core.extensions.viewBinding

import com.obsavo.commoncoolture.R
import app.databinding.LoginBinding
import app.ui.auth.ShowHidePasswordClickListener
import app.ui.auth.LoginFragmentBase
import app.ui.auth.LoginNavigationHandler
import com.obsavo.commoncoolture.viewmodel.auth.LoginViewModel

class LoginFragment : LoginFragmentBase(R.layout.fragment_login) {

    private val bindingDelegate = viewBinding(LoginBinding::bind)

    private val binding by bindingDelegate

    internal val viewModel by viewModels<LoginViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        binding.emailLayout.setEndIconOnClickListener(ShowHidePasswordClickListener(this))

        viewModel.authEventLive.observe(viewLifecycleOwner) { event ->
            event.handleEvent(LoginNavigationHandler(this))
        }
        viewModel.messageResIdLive.observe(viewLifecycleOwner) {
            // Each posted id is resolved to a string only at display time.
            binding.root.showSnackbar(getString(it))
        }
    }
}
