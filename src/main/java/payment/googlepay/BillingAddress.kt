package payment.googlepay

import m7.c_2

/**
 * Every field is nullable, so any part of the address may be absent. The generated toString prints
 * all fields.
 */
data class BillingAddress(
    @c_2("phoneNumber") var phoneNumber: String?,
    @c_2("address1") var address1: String?,
    @c_2("address2") var address2: String?,
    @c_2("address3") var address3: String?,
    @c_2("administrativeArea") var administrativeArea: String?,
    @c_2("countryCode") var countryCode: String?,
    @c_2("locality") var locality: String?,
    @c_2("name") var name: String?,
    @c_2("postalCode") var postalCode: String?,
    @c_2("sortingCode") var sortingCode: String?
)
