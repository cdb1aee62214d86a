/*
 * Copies the loading flag onto the activity's progress bar through setVisible, so true shows the
 * bar and false hides it.
 */
package app.main.observers

import androidx.lifecycle.Observer
import app.core.extensions.setVisible
import com.obsavo.commoncoolture.view.main.MainActivity

class LoadingObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        activity.binding.progressBar.setVisible(isLoading)
    }
}
