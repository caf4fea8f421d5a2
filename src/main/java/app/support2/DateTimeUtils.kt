/*
 * Turns epoch-millisecond timestamps into display text, and statistics periods into ranges in
 * seconds. Both pickup formatters work the same way. formatDate supplies the clock time. A time
 * that falls today or tomorrow fills the shared time template with that word. Any other day falls
 * back to DateFormatter's day-month-time format. One formatter reads strings from a Context and
 * the other from Compose resources. getPeriodRange picks a DateFormatter range for the period.
 */
package app.support2

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import app.common.DateFormatter
import app.locale.getStringSafe
import app.numeric.millisToSecondsLong
import app.platform.TimeProvider
import earnings.StatisticsPeriod
import gh.generic
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import locale.stringResource
import ua.com.evrivel.uklondriver.App
import ua.com.evrivel.uklondriver.R

object DateTimeUtils {
    /**
     * The fixed English locale keeps the day.month.year output independent of the device language.
     */
    val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH)

    private fun isTomorrow(millis: Long): Boolean {
        val targetCalendar = Calendar.getInstance().apply {
            time = Date(millis)
        }
        val tomorrowCalendar = Calendar.getInstance().apply {
            time = Date()
            // Adding to DAY_OF_YEAR rolls over into the next year, so on a year's last day
            // tomorrow has the new YEAR and day 1, which the check below matches.
            add(Calendar.DAY_OF_YEAR, 1)
        }

        return targetCalendar.get(Calendar.YEAR) == tomorrowCalendar.get(Calendar.YEAR) &&
            targetCalendar.get(Calendar.DAY_OF_YEAR) == tomorrowCalendar.get(Calendar.DAY_OF_YEAR)
    }

    fun formatPickupTime(pickupTime: Long, context: Context): String {
        val timeString = formatDate(pickupTime)
        val result = when {
            DateUtils.isToday(pickupTime) ->
                String.format(
                    Locale.US,
                    context.getStringSafe(R.string.time_template),
                    context.getStringSafe(R.string.today),
                    timeString
                )

            isTomorrow(pickupTime) ->
                String.format(
                    Locale.US,
                    context.getStringSafe(R.string.time_template),
                    context.getStringSafe(R.string.tomorrow),
                    timeString
                )

            else ->
                DateFormatter.formatDayMonthTime(pickupTime)
        }
        return result
    }

    /**
     * Same branching as formatPickupTime, but strings come from Compose stringResource, so this
     * can only be called during composition.
     */
    @Composable
    fun getDateFormattedBasedOnDayForDeferred(pickupTime: Long): String {
        val timeString = formatDate(pickupTime)
        val result = when {
            DateUtils.isToday(pickupTime) ->
                String.format(
                    Locale.US,
                    stringResource(R.string.time_template),
                    stringResource(R.string.today),
                    timeString
                )

            isTomorrow(pickupTime) ->
                String.format(
                    Locale.US,
                    stringResource(R.string.time_template),
                    stringResource(R.string.tomorrow),
                    timeString
                )

            else -> DateFormatter.formatDayMonthTime(pickupTime)
        }
        return result
    }

    /**
     * Zero counts as unset and is replaced by the current time from the DI container's
     * TimeProvider, so 0 shows the clock time now rather than the epoch.
     */
    fun formatDate(pickUpTime: Long): String {
        val time = if (pickUpTime == 0L) {
            val timeProvider = App.getDiContainer().Instance(generic<TimeProvider>(), null)
            timeProvider.getTimeMillis()
        } else {
            pickUpTime
        }
        return DateFormatter.formatTimeOnly(time)
    }

    fun getPeriodRange(timeProvider: TimeProvider, period: StatisticsPeriod?): Pair<Long, Long> {
        // A null period, or one not listed here, falls back to the current week's range.
        val range = when (period) {
            StatisticsPeriod.TODAY -> DateFormatter.getTodayRange(timeProvider)
            StatisticsPeriod.YESTERDAY -> DateFormatter.getYesterdayRange(timeProvider)
            StatisticsPeriod.CURRENT_WEEK -> DateFormatter.getWeekRange(timeProvider)
            StatisticsPeriod.LAST_WEEK -> DateFormatter.getPreviousWeekRange(timeProvider)
            StatisticsPeriod.CURRENT_MONTH -> DateFormatter.getMonthRange(timeProvider)
            StatisticsPeriod.LAST_MONTH -> DateFormatter.getPreviousMonthRange(timeProvider)
            else -> DateFormatter.getWeekRange(timeProvider)
        }
        // DateFormatter gives millisecond bounds, and both ends are converted, so 1_000_000 ms
        // becomes 1_000 s.
        return range.first.millisToSecondsLong() to range.second.millisToSecondsLong()
    }
}
