/*
 * Computes millisecond ranges for calendar periods and turns timestamps into text with fixed
 * patterns. Each range start comes from a private helper that reads timeProvider.calendar and
 * moves it by calendar fields. A range ends either at timeProvider.currentTimeMillis or one minute
 * before the start of the following period. Each format function builds its own SimpleDateFormat
 * in the default locale, so no formatter instance is shared between calls.
 */
package app.common

import android.text.format.DateUtils
import app.platform.TimeProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateFormatter {
    /**
     * Moves the provider's calendar to day 1 of its month and keeps every other field it holds.
     */
    private fun getMonthStart(timeProvider: TimeProvider): Long {
        val calendar = timeProvider.calendar
        calendar[Calendar.DAY_OF_MONTH] = 1
        return calendar.timeInMillis
    }

    /**
     * Moves to the locale's first day of the week within the same week; where Sunday comes first,
     * a Wednesday goes back to that Sunday.
     */
    private fun getWeekStart(timeProvider: TimeProvider): Long {
        val calendar = timeProvider.calendar
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        return calendar.timeInMillis
    }

    private fun getPreviousMonthStart(timeProvider: TimeProvider): Long {
        val calendar = timeProvider.calendar
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // The day is set to 1 before the month step, so the result is the first of the previous
        // month whatever the month lengths; the 31st of a month gives the 1st of the month before.
        calendar.add(Calendar.MONTH, -1)
        return calendar.timeInMillis
    }

    private fun getPreviousWeekStart(timeProvider: TimeProvider): Long {
        val calendar = timeProvider.calendar
        calendar[Calendar.DAY_OF_WEEK] = calendar.firstDayOfWeek
        // Adding -1 to WEEK_OF_MONTH steps back seven days, and this also works across month
        // borders.
        calendar.add(Calendar.WEEK_OF_MONTH, -1)
        return calendar.timeInMillis
    }

    private fun getTodayStart(timeProvider: TimeProvider): Long {
        val calendar = timeProvider.calendar
        // Adding zero days changes no field, so this returns the calendar's time as the provider
        // gives it.
        calendar.add(Calendar.DAY_OF_MONTH, 0)
        return calendar.timeInMillis
    }

    private fun getYesterdayStart(timeProvider: TimeProvider): Long {
        val calendar = timeProvider.calendar
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        return calendar.timeInMillis
    }

    fun getPreviousMonthRange(timeProvider: TimeProvider): Pair<Long, Long> {
        val start = getPreviousMonthStart(timeProvider)
        // The end is one minute before the current month start: if that start is T, the end is T -
        // 60000.
        val end =
            getMonthStart(timeProvider) - TimeUnit.MINUTES.toMillis(1)
        return Pair(start, end)
    }

    fun getPreviousWeekRange(timeProvider: TimeProvider): Pair<Long, Long> {
        val start = getPreviousWeekStart(timeProvider)
        val end =
            getWeekStart(timeProvider) - TimeUnit.MINUTES.toMillis(1)
        return Pair(start, end)
    }

    /**
     * The start is the calendar moved one day back, and the end is getTodayStart rather than the
     * current time.
     */
    fun getYesterdayRange(timeProvider: TimeProvider): Pair<Long, Long> {
        return Pair(
            getYesterdayStart(timeProvider), getTodayStart(timeProvider)
        )
    }

    fun getTodayRange(timeProvider: TimeProvider): Pair<Long, Long> {
        return Pair(
            getTodayStart(timeProvider), timeProvider.currentTimeMillis
        )
    }

    fun getMonthRange(timeProvider: TimeProvider): Pair<Long, Long> {
        return Pair(
            getMonthStart(timeProvider), timeProvider.currentTimeMillis
        )
    }

    fun getWeekRange(timeProvider: TimeProvider): Pair<Long, Long> {
        return Pair(
            getWeekStart(timeProvider), timeProvider.currentTimeMillis
        )
    }

    fun formatDateTime(timestamp: Long): String {
        return formatWithPattern(timestamp, "dd.MM.yyyy, HH:mm")
    }

    fun formatDuration(millis: Long): String {
        // Minutes are not capped at 60, and seconds are the remainder: 125000 ms gives 02:05 and
        // 3900000 ms gives 65:00.
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millis) -
            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        return String.format("%02d:%02d", minutes, seconds)
    }

    fun formatDateTimeShort(time: Long): String {
        return formatWithPattern(time, "dd MMM HH:mm")
    }

    /**
     * SimpleDateFormat keeps mutable state, and building one per call means no instance is used by
     * two threads.
     */
    private fun formatWithPattern(timestamp: Long, dateFormat: String): String {
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(timestamp)
    }

    /**
     * Timestamps that DateUtils.isToday reports as today show the time only; all others also show
     * the day and the short month name.
     */
    private fun pickTimeFormat(pickupTime: Long) =
        if (DateUtils.isToday(pickupTime)) "HH:mm" else "dd MMM HH:mm"

    fun formatDayMonth(showReqStartTime: Long?): String {
        return SimpleDateFormat("dd MMM", Locale.getDefault()).format(showReqStartTime)
    }

    fun formatDayMonthDot(time: Long): String =
        SimpleDateFormat("dd.MM", Locale.getDefault()).format(time)

    /**
     * Joins two dd.MM.yyyy dates with a spaced dash.
     */
    fun formatRange(timeStart: Long, timeEnd: Long): String {
        return formatDateDotted(timeStart) + " - " + formatDateDotted(timeEnd)
    }

    fun formatTime(pickupTime: Long) =
        SimpleDateFormat(pickTimeFormat(pickupTime), Locale.getDefault()).format(pickupTime)

    fun formatDateDotted(time: Long): String =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(time)

    /**
     * Defaults to the device clock rather than a TimeProvider.
     */
    fun formatYear(time: Long = System.currentTimeMillis()): String =
        SimpleDateFormat("yyyy", Locale.getDefault()).format(time)

    fun formatDateTimeDotted(time: Long): String =
        SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(time)

    fun formatDateDayMonthYear(timestamp: Long): String {
        return SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(timestamp)
    }

    fun formatDateLongMonthYear(timestamp: Long): String {
        return SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(timestamp)
    }

    fun formatDayMonthTime(timestamp: Long): String =
        SimpleDateFormat("dd MMM HH:mm", Locale.getDefault()).format(timestamp)

    fun formatTimeOnly(showReqStartTime: Long) =
        SimpleDateFormat("HH:mm", Locale.getDefault()).format(showReqStartTime)
}
