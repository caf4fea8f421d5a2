/*
 * Comparison operators keyed by short string codes. fromValue throws NoSuchElementException for an
 * unknown code.
 */
package app.targeting

enum class ComparisonOperator(val value: String) {
    NONE(""),
    EQUAL("equal"),
    NOT_EQUAL("ne"),
    GREATER_THAN("gt"),
    EQUAL_OR_GREATER_THAN("gte"),
    LOWER_THAN("lt"),
    EQUAL_OR_LOWER_THAN("lte");

    companion object {
        fun fromValue(value: String) = values().first { it.value == value }
    }

    /**
     * NONE marks an unset operator and is replaced by the given default; any other value is kept.
     */
    fun withDefault(default: ComparisonOperator): ComparisonOperator = if (this != NONE) {
        this
    } else {
        default
    }
}
