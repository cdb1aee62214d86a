package core.util.math

/**
 * This value as a whole percentage of [total].
 */
infix fun Int.percent(total: Int): Int = this * 100 / total
