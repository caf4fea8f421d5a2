package app.wallet

import app.money.MoneyAmount

/**
 * Плоский snapshot кошелька.
 */
data class WalletDetails(
    val walletId: String,
    val fleetId: String?,
    val fleetName: String,
    val isPrivateFleet: Boolean,
    val driverSignal: Int,
    val amount: MoneyAmount,
    val currencySymbol: String,
    val panTruncated: String?
)
