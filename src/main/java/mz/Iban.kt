/*
 * Holds a nullable IBAN, its country code, a hint and a required validity flag.
 */
package mz

import androidx.annotation.StringRes
import app.domain.CountryCode

data class Iban(
    val isValid: Boolean,
    @StringRes val hintRes: Int,
    val ibanCountryCode: CountryCode,
    val iban: String?,
)
