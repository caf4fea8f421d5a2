/*
 * Groups two views of unfinished money movements: per-card manual-withdraw accumulations and
 * individual pending payments. The pending payments form a sealed hierarchy, so a `when` over them
 * covers both replenishments waiting for a retry and stuck withdrawals.
 */
package app.payment4

import app.money.MoneyAmount

data class PendingPayments(
    val manualWithdrawAccumulations: List<ManualWithdrawAccumulation>,
    val pendingPayments: List<PendingPayment>,
) {
    data class ManualWithdrawAccumulation(
        val cardHash: String,
        val panTruncated: String,
        val amount: MoneyAmount,
        val currencyCode: String,
    )

    data class Amount(
        val amount: MoneyAmount,
        val currencyCode: String,
    )

    sealed class PendingPayment {
        /**
         * The amount is nullable, so consumers must handle a pending payment whose sum is absent.
         */
        abstract val amount: Amount?
        abstract val createdAtMillis: Long
        data class PendingReplenishment(
            override val createdAtMillis: Long,
            override val amount: Amount?,
            val nextRetryAtMillis: Long,
        ) : PendingPayment()
        data class StuckWithdrawal(
            override val createdAtMillis: Long,
            override val amount: Amount?,
        ) : PendingPayment()
    }
}
