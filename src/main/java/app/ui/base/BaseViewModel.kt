/*
 * Base view model that tracks running state events by key and keeps queued state messages. It
 * exposes loading, which is true while any tracked event reports itself active. Each add or remove
 * of an event recomputes loading. isStateEventAllowed rejects an event whose key is already
 * tracked, and rejects any event while a Dialog message heads the queue.
 */
package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.state.StateEvent
import app.state.StateEventManager
import app.state.StateMessageQueue
import com.obsavo.commoncoolture.model.StateMessage
import com.obsavo.commoncoolture.model.UiComponent
import timber.log.Timber

abstract class BaseViewModel : ViewModel() {

    /**
     * Manages the state messages and the desplayed state message associated with a data action.
     */
    internal val stateMessageQueue = StateMessageQueue()

    /**
     * Manages the state events.
     */
    internal val _stateEventManager = StateEventManager()

    /**
     * Provides the loading indicator boolean state.
     */
    val loading: LiveData<Boolean> = _stateEventManager.activeState

    /**
     * The index defaults to 0, the head of the queue.
     */
    fun clearStateMessage(index: Int = 0) {
        Timber.d("clear state message")
        stateMessageQueue.removeAt(index)
    }

    fun addStateEvent(stateEvent: StateEvent) {
        with(_stateEventManager) {
            // An event with the same key replaces the earlier one, so at most one event per key is
            // tracked.
            stateEvents[stateEvent.getKey()] = stateEvent
            // This writes activeState.value, which LiveData only allows on the main thread.
            updateActiveState()
        }
    }

    fun isStateEventAllowed(stateEvent: StateEvent): Boolean {
        Timber.d("Is state event active? ${_stateEventManager.stateEvents.containsKey(stateEvent.getKey())}")
        if (_stateEventManager.stateEvents.containsKey(stateEvent.getKey())) return false

        // A Dialog message at the head of the queue blocks new events until it is cleared.
        if (!stateMessageQueue.isQueueEmpty() && stateMessageQueue[0].response.uiComponent == UiComponent.Dialog) return false

        return true;
    }

    fun addStateMessage(stateMessage: StateMessage) {
        stateMessageQueue.add(stateMessage)
    }

    fun removeStateEvent(stateEvent: StateEvent?) {
        Timber.d("Remove state event: ${stateEvent?.getKey()}")
        _stateEventManager.stateEvents.let { stateEvents ->
            stateEvent?.getKey()?.let { stateEvents.remove(it) }
            _stateEventManager.updateActiveState()
        }
    }
}
