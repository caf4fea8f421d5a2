/*
 * Pairs a validity flag and a string-resource hint with optional bank info.
 */
package mz

import androidx.annotation.StringRes
import app.payment4.BankInfo

data class Bank(
    val isValid: Boolean,
    @StringRes val hintRes: Int,
    val bankInfo: BankInfo?
)
