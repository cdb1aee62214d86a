/*
 * Holds either a Success with data or a Failure with a message, with no error codes or
 * cancellation cases. Both cases define value equality and print themselves, Failure under the
 * label Error.
 */
package app.util

sealed class Result<out T> {

    class Success<T>(val data: T) : Result<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Type arguments are erased, so any Success with equal data matches.
            if (other !is Result.Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun toString(): String = StringBuilder().run {
            append("Success")
            append('(')
            append("data=")
            append(data)
            append(")")
            toString()
        }
    }

    class Failure(val message: String) : Result<Nothing>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Failure) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        /**
         * Prints under the name Error, so Failure("timeout") gives Error(message=timeout).
         */
        override fun toString(): String = StringBuilder().run {
            append("Error")
            append('(')
            append("message=")
            append(message)
            append(")")
            toString()
        }
    }

    /**
     * The when needs no else because Result is sealed with only these two subclasses.
     */
    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=${this.data}]"
        is Failure -> "Error[exception=$message]"
    }
}
