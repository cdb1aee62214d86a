/*
 * On each User update, fills the profile header with the username, the XP formatted through a
 * string resource, and a round blue avatar made from the username's first character.
 */
package app.profile.statistics

import android.graphics.Color
import androidx.lifecycle.Observer
import com.amulyakhare.textdrawable.TextDrawable
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.User
import com.obsavo.commoncoolture.view.main.profile.ProfileFragment

class ProfileUserObserver(private val fragment: ProfileFragment) : Observer<User> {

    override fun onChanged(user: User) {
        with(fragment) {
            user.let {
                binding.usernameText.text = it.username
                binding.xpText.text = getString(R.string.text_user_xp, it.xp)

                val username = it.username
                // take(1) keeps only the first character, so "Alice" gives "A".
                val drawable = TextDrawable.builder().buildRound(username.take(1), Color.BLUE)
                binding.avatarImage.setImageDrawable(drawable)
            }
        }
    }
}
