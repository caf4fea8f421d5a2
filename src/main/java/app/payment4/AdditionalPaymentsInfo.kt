/*
 * Holds an optional account holder name and IBAN country code, plus whether a TIN must be
 * supplied.
 */
package app.payment4

import app.domain.CountryCode

data class AdditionalPaymentsInfo(
    val accountHolderName: String?,
    val ibanCountryCode: CountryCode?,
    val isTinRequired: Boolean,
)
