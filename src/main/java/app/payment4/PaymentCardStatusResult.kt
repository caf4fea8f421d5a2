/*
 * Single flag telling whether a payment card is already in use.
 */
package app.payment4

data class PaymentCardStatusResult(val isUsed: Boolean)
