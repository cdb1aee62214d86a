/*
 * Opens each emitted URL with an ACTION_VIEW intent, leaving the choice of app, such as a browser,
 * to the system.
 */
package app.ui.auth

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import com.obsavo.commoncoolture.view.auth.RegisterFragment

class RegisterUrlObserver(private val fragment: RegisterFragment) : Observer<String?> {
    override fun onChanged(url: String?) {
        fragment.startActivity(
            Intent(Intent.ACTION_VIEW).setData(Uri.parse(url))
        )
    }
}
