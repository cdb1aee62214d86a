/*
 * Runs a rankings search with the field's text when the keyboard reports a search action or an
 * unspecified one, then clears the search through the fragment.
 */
package app.rankings

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obsavo.commoncoolture.view.main.rank.RankingsFragment
import timber.log.Timber

class SearchEditorActionListener(private val fragment: RankingsFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
            || actionId == EditorInfo.IME_ACTION_SEARCH
        ) {
            val query = v.text.toString()
            Timber.d("SearchView: (keyboard or arrow) executing search...: $query")

            with(fragment) {
                RankingsFragment.performSearch(this, query)
                // The search runs on the query that was read first, so clearing the field
                // afterwards does not change it.
                RankingsFragment.clearSearch(this)
            }
        }

        // Returns true for every action, so the event counts as handled even when no search ran.
        return true
    }
}
