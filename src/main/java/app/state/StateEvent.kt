package app.state

/**
 * Describes a state event.
 */
interface StateEvent {

    /**
     * The key which uniquely identifies the state event.
     */
    val key: String

    /**
     * Determines if the state is active.
     */
    val isActive: Boolean

    /**
     * A String containing additional useful information.
     */
    val info: String
}
