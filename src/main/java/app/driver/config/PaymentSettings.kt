/*
 * Immutable holder of four MoneyAmount limits and one boolean, none with a default; data-class
 * equality compares all five fields.
 */
package app.driver.config

import app.money.MoneyAmount

data class PaymentSettings(
    val walletCardTransferAmountMin: MoneyAmount,
    val walletCardTransferAmountMax: MoneyAmount,
    val walletCardTransferMaxCountPerDay: MoneyAmount,
    val walletCardTransferMaxAmountPerDay: MoneyAmount,
    val isTaxIdentificationRequired: Boolean
)
