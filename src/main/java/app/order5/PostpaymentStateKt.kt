/*
 * Null-safe state checks: a null postpayment is neither approved nor rejected.
 */
package app.order5

val CashlessPostpayment?.isApproved: Boolean
    get() = (this != null) && state == CashlessPostpayment.PostpaymentState.APPROVED

val CashlessPostpayment?.isRejected: Boolean
    get() = (this != null) && state == CashlessPostpayment.PostpaymentState.PAYMENT_REJECTED
