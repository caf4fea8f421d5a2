/*
 * Splits a payment into amounts: cash and cashless may be null, the wallet amount never is.
 */
package app.payment4

import app.money.MoneyAmount

data class PaymentDetails(
    val cashAmount: MoneyAmount?,
    val cashlessAmount: MoneyAmount?,
    val walletAmount: MoneyAmount,
)
