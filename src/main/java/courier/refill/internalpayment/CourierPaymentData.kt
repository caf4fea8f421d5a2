/*
 * Immutable holder of card details and the payment sum, all as strings.
 */
package courier.refill.internalpayment

data class CourierPaymentData(
  val cardNumber: String,
  val expMonth: String,
  val expYear: String,
  val cvv: String,
  val holder: String,
  val sum: String,
)
