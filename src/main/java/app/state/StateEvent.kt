package app.state

/**
 * Describes a state event.
 */
interface StateEvent {

    /**
     * The key which uniquely identifies the state event.
     */
    fun getKey(): String

    /**
     * Determines if the state is active.
     */
    fun isActive(): Boolean

    /**
     * A String containing additional useful information.
     */
    fun getInfo(): String
}
