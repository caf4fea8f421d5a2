/*
 * Formats a minute count as localized text, showing minutes alone under an hour and whole hours
 * plus leftover minutes otherwise.
 */
package app.text.annotated

import androidx.compose.runtime.Composable
import app.mocklocation.StringRes
import locale.stringResource

@Composable
fun minutesToHumanReadable(minutes: Int): String {
    return if (minutes < 60) {
        String.format(
            stringResource(StringRes.applyFiltersState),
            minutes,
            stringResource(StringRes.minutesUnit)
        )

    } else {
        // Example: 135 minutes gives 135 / 60 = 2 hours and 135 % 60 = 15 minutes.
        val hours = minutes / 60

        String.format(
            stringResource(StringRes.hoursMinutesFormat),
            hours,
            stringResource(StringRes.hoursUnit),
            minutes % 60,
            stringResource(StringRes.minutesUnit)
        )
    }
}
