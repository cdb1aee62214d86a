/*
 * Builds the look of four rank-type buttons. The stored rank type gets a selected background with
 * white text, and the other three get the default background with black text. The state is
 * computed from the store once, when the selector is created, and is exposed read-only through
 * state.
 */
package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.RankStore
import com.obsavo.commoncoolture.R
import com.obsavo.commoncoolture.model.RankType

class RankTypeSelector(val searchPreferences: RankStore) {

    /**
     * The initial value is read from the store at construction, so later changes show only if
     * something assigns mutableState.
     */
    val mutableState = MutableLiveData(buildState(searchPreferences.getRankType()))

    val state: LiveData<AvailableOptions> = mutableState

    fun buildState(type: RankType): AvailableOptions {
        val availableOptions = AvailableOptions(
                daily = ButtonState(R.drawable.rank_type_background, R.color.black),
                weekly = ButtonState(R.drawable.rank_type_background, R.color.black),
                monthly = ButtonState(R.drawable.rank_type_background, R.color.black),
                allTime = ButtonState(R.drawable.rank_type_background, R.color.black)
        )

        // Only the button matching type is replaced. For example, Weekly leaves daily, monthly and
        // allTime in the default style.
        when (type) {
            RankType.Daily -> availableOptions.daily = ButtonState(R.drawable.rank_type_selected_background, R.color.white)
            RankType.Weekly -> availableOptions.weekly = ButtonState(R.drawable.rank_type_selected_background, R.color.white)
            RankType.Monthly -> availableOptions.monthly = ButtonState(R.drawable.rank_type_selected_background, R.color.white)
            RankType.AllTime -> availableOptions.allTime = ButtonState(R.drawable.rank_type_selected_background, R.color.white)
        }

        return availableOptions
    }
}
