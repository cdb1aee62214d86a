/*
 * Calls the activity's showConfirmDialog with true whenever handleEvent runs its block for an
 * observed OneShot event.
 */
package app.main.observers

import androidx.lifecycle.Observer
import app.util.OneShot
import app.core.extensions.handleEvent
import com.obsavo.commoncoolture.view.main.MainActivity

class ViewEventObserver(private val activity: MainActivity) : Observer<OneShot<Unit>> {
    override fun onChanged(event: OneShot<Unit>) {
        event.handleEvent {
            activity.showConfirmDialog(true)
        }
    }
}
