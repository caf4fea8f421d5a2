/*
 * Implements TimeFormatter by delegation: period ranges come from DateTimeUtils with the injected
 * time provider, and timestamps are formatted by DateFormatter.
 */
package app.time2

import app.common.DateFormatter
import app.platform.TimeProvider
import app.support2.DateTimeUtils
import app.time.TimeFormatter
import earnings.StatisticsPeriod

/**
 * Resolves statistics period ranges from the time provider and formats timestamps.
 */
class TimePeriodSource(
    private val timeProvider: TimeProvider,
) : TimeFormatter {
    override fun getPeriodRange(period: StatisticsPeriod): Pair<Long, Long> {
        return DateTimeUtils.getPeriodRange(timeProvider, period)
    }

    override fun formatTimestamp(timeMilliseconds: Long): String {
        return DateFormatter.formatTime(timeMilliseconds)
    }
}
