/*
 * Payee details for binding: region, first and last name, phone, birth date in epoch milliseconds,
 * bank, IBAN and wallet.
 */
package app.payment4

data class BindPayoneerPayeeData(
    val regionId: Int,
    val firstName: String,
    val lastName: String,
    val phone: String,
    val dateOfBirthMillis: Long,
    val bankInfo: BankInfo,
    val iban: String,
    val walletId: String,
)
