package app.wallet2

import java.math.BigDecimal

/**
 * Balance received over TCP (wallet ID, amount, currency).
 */
data class BalanceTcp(
    val walletId: String?,
    val amount: BigDecimal,
    val currency: String,
)
