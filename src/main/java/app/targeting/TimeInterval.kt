/*
 * Time units from second to year keyed by string. fromValue throws NoSuchElementException when no
 * entry's value matches the input.
 */
package app.targeting

enum class TimeInterval(val value: String) {
    NONE(""),
    SECOND("second"),
    MINUTE("minute"),
    HOUR("hour"),
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year");

    companion object {
        fun fromValue(value: String) = values().first { it.value == value }
    }
}
