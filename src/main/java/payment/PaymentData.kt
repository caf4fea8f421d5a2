/*
 * Value holder for entered card fields and payment sum, all kept as strings.
 */
package payment

data class PaymentData(
    val cardNumber: String,
    val expMonth: String,
    val expYear: String,
    val cvv: String,
    val holder: String,
    val sum: String
)
