/*
 * Models a payment method as a closed set of variants. Each variant carries the same limits record
 * plus its own identifying fields, so callers can read limits without matching on the variant.
 */
package app.payment4

import app.money.MoneyAmount

sealed interface PaymentMethod {
    val methodLimits: MethodLimits

    /**
     * Holds plain bounds per method: a range for a single payment, plus a daily total and a daily
     * count.
     */
    data class MethodLimits(
        val maxSum: MoneyAmount,
        val minSum: MoneyAmount,
        val maxSumPerDay: MoneyAmount,
        val maxCountPerDay: Int,
    )

    data class Payoneer(
        override val methodLimits: MethodLimits,
        val bankName: String,
        val ibanTruncated: String,
    ) : PaymentMethod

    data class PaymentCard(
        override val methodLimits: MethodLimits,
        val panTruncated: String,
        val cardId: String,
    ) : PaymentMethod

    data class PashaPayM10(
        override val methodLimits: MethodLimits,
        val phone: String,
    ) : PaymentMethod
}
