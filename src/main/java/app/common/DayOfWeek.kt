package app.common

/**
 * An enumeration class that represents the days of the week.
 *
 * @property dayName The name of the day of the week in lowercase.
 * @property number The numeric value representing the day of the week, where Monday is 1 and Sunday is 7.
 */
enum class DayOfWeek(val dayName: String, private val number: Int) {
    MON("monday", 1),
    TUE("tuesday", 2),
    WED("wednesday", 3),
    THU("thursday", 4),
    FRI("friday", 5),
    SAT("saturday", 6),
    SUN("sunday", 7);

    companion object {
        fun fromName(day: String): DayOfWeek? {
            // Matching is exact and case-sensitive, so "Monday" or any unknown name returns null.
            return DayOfWeek.entries.find { it.dayName == day }
        }

        fun parse(day: String): DayOfWeek? = fromName(day)

        fun fromString(day: String): DayOfWeek? = fromName(day)

        fun fromValue(day: String): DayOfWeek? = fromName(day)
    }
}
