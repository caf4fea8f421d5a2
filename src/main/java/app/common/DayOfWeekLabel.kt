/*
 * Maps each DayOfWeek entry to its string resource id in StringRes2, so a caller can show a text
 * label for the day.
 */
package app.common

import androidx.annotation.StringRes
import app.mocklocation.StringRes2

/**
 * Get string resource id of day of week.
 */
@StringRes
fun DayOfWeek.label() : Int {
    // The when has no else branch, so adding a DayOfWeek entry stops compilation until it gets a
    // label here.
    return when (this) {
        DayOfWeek.MON -> StringRes2.monday
        DayOfWeek.TUE -> StringRes2.tuesday
        DayOfWeek.WED -> StringRes2.wednesday
        DayOfWeek.THU -> StringRes2.thursday
        DayOfWeek.FRI -> StringRes2.friday
        DayOfWeek.SAT -> StringRes2.saturday
        DayOfWeek.SUN -> StringRes2.sunday
    }
}
