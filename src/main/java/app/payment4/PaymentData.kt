/*
 * Payment identified by id with an amount; holder name, IBAN and TIN are optional and default to
 * null.
 */
package app.payment4

data class PaymentData(
    val id: String,
    val amount: Double,
    val accountHolderName: String? = null,
    val iban: String? = null,
    val tin: String? = null,
)
