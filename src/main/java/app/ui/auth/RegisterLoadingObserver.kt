/*
 * Shows the register screen's progress bar while loading is true and hides it otherwise; null
 * counts as not loading.
 */
package app.ui.auth

import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.view.auth.RegisterFragment
import app.core.extensions.setVisible

class RegisterLoadingObserver(private val fragment: RegisterFragment) : Observer<Boolean?> {
    override fun onChanged(isLoading: Boolean?) {
        fragment.binding.progressBar.setVisible(isLoading ?: false)
    }
}
