package app.state

import com.obsavo.commoncoolture.model.StateMessage

/**
 * Holds the [data], the [stateMessage] or the [stateEvent] associated with the data action.
 */
data class DataState<T>(
    var stateMessage: StateMessage? = null,
    var data: T? = null,
    var stateEvent: StateEvent? = null
)
