package app.state

import androidx.lifecycle.MutableLiveData

/**
 * Holds the current active state events and defines if a state event is active.
 */
class StateEventManager {

    val stateEvents = HashMap<String, StateEvent>()
    val activeState = MutableLiveData<Boolean>()

    /**
     * Loading is true while any stored event reports isActive; an empty map gives false.
     */
    fun updateActiveState() {
        var isActive = false
        stateEvents.values.forEach {
            if (it.isActive()) {
                isActive = true
            }
        }

        activeState.value = isActive
    }
}
