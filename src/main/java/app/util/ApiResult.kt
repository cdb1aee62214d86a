/*
 * Models the outcome of a remote call as one of four cases. Success carries data, Error carries a
 * message and an optional code, and NetworkError and CancellationError are singletons. Success and
 * Error define value equality and their own text form, while the two objects rely on identity and
 * the shared toString.
 */
package app.util

sealed class ApiResult<out T> {

    class Success<T>(val data: T) : ApiResult<T>() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Any Success matches regardless of its type argument, so two instances holding equal
            // data are equal.
            if (other !is Success<*>) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            // Null data hashes to 0, consistent with equals treating two null payloads as equal.
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return StringBuilder().run {
                append("Success")
                append('(')
                append("data=")
                append(data)
                append(")")
                toString()
            }
        }
    }

    object NetworkError : ApiResult<Nothing>()

    object CancellationError : ApiResult<Nothing>()

    class Error(val message: String, val code: Int? = null) : ApiResult<Nothing>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is Error) return false

            if (message != other.message || code != other.code) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            // A null code adds 0, so Error("x") and Error("x", 0) share a hash while equals keeps
            // them apart.
            result = 31 * result + (code ?: 0)
            return result
        }

        override fun toString(): String {
            return StringBuilder().run {
                append("Error")
                append('(')
                append("message=")
                append(message)
                append(", ")
                append("code=")
                append(code)
                append(")")
                toString()
            }
        }
    }

    override fun toString(): String = when (this) {
            is Success<*> -> "Success[data=${this.data}]"
            is Error -> "Error[exception=$message]"
            NetworkError -> "Network Error"
            CancellationError -> "Cancellation Erro"
        }
}
