/*
 * Activity hosting the authentication screens: onCreate inflates activity_auth through data
 * binding, and a back press runs the base handling and then finishes the activity.
 */
package com.obsavo.commoncoolture.view.auth

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.obsavo.commoncoolture.R
import app.ui.auth.AuthActivityBase

class AuthActivity : AuthActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_auth
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
