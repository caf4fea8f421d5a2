/*
 * Lists six fixed periods, from the current day back to the previous month.
 */
package earnings

enum class StatisticsPeriod {
    TODAY,
    YESTERDAY,
    CURRENT_WEEK,
    LAST_WEEK,
    CURRENT_MONTH,
    LAST_MONTH,
}
