package app.ui.observable

/**
 * Turn int into nullable int in case it is [Int.MIN_VALUE]
 */
internal fun Int.toNullableIfNotMin(): Int? {
    val self: Int = this
    // Int.MIN_VALUE marks an absent value; zero and negatives pass through unchanged.
    return when (self) {
        Int.MIN_VALUE -> null
        else -> self
    }
}

internal fun Int.negateIf(predicate: Boolean): Int {
    // Negating Int.MIN_VALUE overflows back to Int.MIN_VALUE.
    if (predicate) return -this
    else return this
}
