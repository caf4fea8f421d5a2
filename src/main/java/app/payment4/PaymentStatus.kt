/*
 * Wraps a single PaymentStatus2 value as the status of a payment.
 */
package app.payment4

data class PaymentStatus(val status: PaymentStatus2)
