package app.navigation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import app.util.OneShot

/**
 * This class determines the navigation events.
 */
class NavigationEvents {
    /**
     * Each event is a NavController extension taking a Context, wrapped in OneShot so it runs
     * once.
     */
    val navigationEvent = MutableLiveData<OneShot<NavController.(Context) -> Unit>>()
    val destinationId = MutableLiveData<Int>()

    /**
     * A [LiveData] which holds the current destination id.
     */
    val destinationIdData: LiveData<Int> = destinationId
}
