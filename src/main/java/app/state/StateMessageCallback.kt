/*
 * A single hook that BaseActivity calls once it has shown or logged a response.
 */
package app.state

interface StateMessageCallback {
    fun onComplete()
}
