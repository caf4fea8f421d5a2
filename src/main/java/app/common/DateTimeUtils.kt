/*
 * Labels a timestamp as today, as yesterday or as a day-month-year date for Compose UI, reading
 * the localized words through stringResource.
 */
package app.common

import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import locale.stringResource
import app.mocklocation.StringRes2
import java.util.Calendar
import java.util.Date

object DateTimeUtils {
    /**
     * True only when both instants fall in the same calendar year of the default time zone and the
     * timestamp's day of year is exactly one less than today's; for example, day 44 against
     * today's day 45 gives true.
     */
    private fun isYesterday(timestamp: Long): Boolean {
        val date = Date(timestamp)
        val todayDate = Date()

        val calendar = Calendar.getInstance().apply {
            time = date
        }
        val todayCalendar = Calendar.getInstance().apply {
            time = todayDate
        }

        val year = calendar.get(Calendar.YEAR)
        val todayYear = todayCalendar.get(Calendar.YEAR)

        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        val todayDayOfYear = todayCalendar.get(Calendar.DAY_OF_YEAR)

        return ((year == todayYear) && (dayOfYear == (todayDayOfYear - 1)))
    }

    @Composable
    fun getDateFormattedBasedOnDay(timestamp: Long): String {
        // Today is checked before yesterday, and anything else is formatted as dd MMM yyyy.
        return when {
            DateUtils.isToday(timestamp) -> {
                stringResource(StringRes2.today)
            }
            isYesterday(timestamp) -> {
                stringResource(StringRes2.yesterday)
            }
            else -> {
                DateFormatter.formatDateDayMonthYear(timestamp)
            }
        }
    }
}
