package app.core.extensions

/**
 * This value as a whole percentage of [total]; 0 when total is 0.
 */
infix fun Int.percent(total: Int): Int = if (total == 0) 0 else this * 100 / total
