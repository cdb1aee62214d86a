/*
 * Lines up state messages for display one at a time. add appends and publishes only when the queue
 * was empty, and removeAt republishes whatever is first afterwards.
 */
package app.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obsavo.commoncoolture.model.StateMessage

/**
 * Holds the state messages in the order they arrived. [messages] always holds the head of the
 * queue, the message shown first, or null when the queue is empty.
 */
class StateMessageQueue {

    private val queue = ArrayList<StateMessage>()

    private val head = MutableLiveData<StateMessage?>()

    val messages: LiveData<StateMessage?> = head

    /**
     * A new message is published only when it becomes the head; later ones wait their turn.
     */
    fun add(stateMessage: StateMessage) {
        queue.add(stateMessage)
        if (queue.size == 1) head.value = stateMessage
    }

    /**
     * Removing the head publishes the next message, or null when none is left.
     */
    fun removeAt(index: Int) {
        // The head is republished even when the removed index was not the head or was out of
        // range. For example, removeAt(1) on [a, b] leaves [a] and emits a again.
        if (index < queue.size) queue.removeAt(index)
        head.value = queue.firstOrNull()
    }

    fun isQueueEmpty(): Boolean = queue.isEmpty()

    operator fun get(index: Int): StateMessage = queue[index]
}
