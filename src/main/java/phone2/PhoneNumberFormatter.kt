/*
 * Contract for E.164 formatting, plus the country list and the default country.
 */
package phone2

interface PhoneNumberFormatter {
    fun getE164FormattedNumber(phoneNumber: String, locale: String? = null): String?
    val countries: List<PhoneCountry>
    val defaultCountry: PhoneCountry
}
