/*
 * Formats millisecond timestamps and maps a statistics period to a pair of longs.
 */
package app.time

import earnings.StatisticsPeriod

interface TimeFormatter {
    fun formatTimestamp(timeMilliseconds: Long): String
    fun getPeriodRange(period: StatisticsPeriod): Pair<Long, Long>
}
