/*
 * On each update, draws the user's own rank in the fragment's rank item. It applies a gradient
 * background, white text for the position, name and XP, username styling by position, and a blue
 * initial avatar.
 */
package app.rankings

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.core.extensions.styleByPosition
import com.amulyakhare.textdrawable.TextDrawable
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.Rank
import com.obsavo.commoncoolture.view.main.rank.RankingsFragment

class SelfRankObserver(private val fragment: RankingsFragment) : Observer<Rank> {

    override fun onChanged(rank: Rank) {
        with(fragment) {
            rank.let {
                with(binding.rankItem) {
                    // The colour is looked up once and reused for all three text views.
                    val white = ContextCompat.getColor(requireContext(), R.color.white)

                    rootLayout.background = requireContext().getDrawable(R.drawable.rank_gradient_background)

                    tvRankPosition.setTextColor(white)
                    // The position and XP go through string resources, so their formatting lives
                    // in the resource text rather than here.
                    tvRankPosition.text = getString(R.string.text_rank_position, it.position)

                    tvRankUsername.setTextColor(white)
                    tvRankUsername.text = it.username

                    tvRankXp.setTextColor(white)
                    tvRankXp.text = getString(R.string.text_rank_xp, it.xp)

                    // This runs after setTextColor, so nothing later in this method overrides what
                    // styleByPosition sets on the username.
                    tvRankUsername.styleByPosition(it.position)

                    // As in RankAdapter, the avatar shows only the first character, so "Bob" gives
                    // "B".
                    val drawable = TextDrawable.builder().buildRound(it.username.take(1), Color.BLUE)
                    ivRankAvatar.setImageDrawable(drawable)
                }
            }
        }
    }
}
