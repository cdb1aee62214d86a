/*
 * Pairs a value with an atomic flag, initially false, recording consumption.
 */
package app.util

import java.util.concurrent.atomic.AtomicBoolean

class OneShot<T>(val value: T) {
    val consumed = AtomicBoolean(false)
}
