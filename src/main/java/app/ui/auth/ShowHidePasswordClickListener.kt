/*
 * Reports taps on the login screen's show/hide password control. Changing the password's
 * visibility happens elsewhere.
 */
package app.ui.auth

import android.view.View
import com.obsavo.commoncoolture.view.auth.LoginFragment

class ShowHidePasswordClickListener(private val fragment: LoginFragment) : View.OnClickListener {

    /**
     * Only records the click through the view model's tracking service; no navigation.
     */
    override fun onClick(v: View?) {
        fragment.viewModel.mixpanelService.trackShowHidePasswordClick()
    }
}
