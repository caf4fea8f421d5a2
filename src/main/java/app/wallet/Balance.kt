/*
 * Holds a money amount together with its currency code and display symbol.
 */
package app.wallet

import app.money.MoneyAmount

data class Balance(
    val amount: MoneyAmount,
    val currencyCode: String,
    val currencySymbol: String
)
