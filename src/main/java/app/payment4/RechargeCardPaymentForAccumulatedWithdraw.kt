/*
 * Wraps a single walletId, which the type allows to be null.
 */
package app.payment4

data class RechargeCardPaymentForAccumulatedWithdraw(
    val walletId: String?,
) {
}
