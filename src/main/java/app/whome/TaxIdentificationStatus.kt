/*
 * Pairs a payment provider with an identified flag, and ProfileInfo keeps a list of these.
 */
package app.whome

import app.domain.PaymentProvider

data class TaxIdentificationStatus(
    val paymentProvider: PaymentProvider,
    val isIdentified: Boolean,
)
