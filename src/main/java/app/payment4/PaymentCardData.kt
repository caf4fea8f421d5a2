/*
 * Card payment input: amount, card number, CVV, expiry year and month, and holder name.
 */
package app.payment4

data class PaymentCardData(
    val amount: Double,
    val cardNumber: String,
    val cvv: String,
    val expiryYear: Int,
    val expiryMonth: Int,
    val holderName: String,
)
