/*
 * Card update holding the PAN and expiry; confirmationCode defaults to null when not given.
 */
package app.payment4

data class PaymentCardUpdate(
    val pan: String,
    val expYear: Int,
    val expMonth: Int,
    val confirmationCode: String? = null,
)
