/*
 * Groups wallet-to-card transfer limits: per-transfer minimum and maximum plus daily count and
 * daily amount caps, all typed as MoneyAmount.
 */
package courier.config

import app.money.MoneyAmount

data class CourierPaymentSettings(
    val walletCardTransferAmountMin: MoneyAmount,
    val walletCardTransferAmountMax: MoneyAmount,
    val walletCardTransferMaxCountPerDay: MoneyAmount,
    val walletCardTransferMaxAmountPerDay: MoneyAmount,
)
