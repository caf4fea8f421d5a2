/*
 * Logical joiners for conditions keyed by string. fromValue throws for an unknown string, and
 * withDefault swaps NONE for the given default.
 */
package app.targeting

enum class LogicalOperator(val value: String) {
    NONE(""),
    AND("and"),
    OR("or");

    companion object {
        fun fromValue(value: String) = values().first { logicalOperator -> logicalOperator.value == value }
    }

    fun withDefault(default: LogicalOperator) = if (this != NONE) {
        this
    } else {
        default
    }
}
