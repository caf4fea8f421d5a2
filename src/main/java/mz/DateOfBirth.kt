/*
 * Holds a date as nullable millis with a hint, valid by default.
 */
package mz

import androidx.annotation.StringRes

data class DateOfBirth(
    val isValid: Boolean = true,
    @StringRes val hintRes: Int,
    val dateInMillis: Long?,
)
