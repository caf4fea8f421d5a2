/*
 * Holds a dial code and an ISO value; either may be null.
 */
package ua.com.evrivel.uklondriver.data.pojo.local

data class RegistrationCountryPhone(
    val dialCode: String?,
    val iso: String?
)
