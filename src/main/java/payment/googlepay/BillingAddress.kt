/*
 * Gson-mapped billing address: SerializedName binds each property to the JSON key of the same
 * name, and every field is nullable, so any subset of the address parts may be present.
 */
package payment.googlepay

import com.google.gson.annotations.SerializedName

data class BillingAddress(
    @SerializedName("phoneNumber") var phoneNumber: String?,
    @SerializedName("address1") var address1: String?,
    @SerializedName("address2") var address2: String?,
    @SerializedName("address3") var address3: String?,
    @SerializedName("administrativeArea") var administrativeArea: String?,
    @SerializedName("countryCode") var countryCode: String?,
    @SerializedName("locality") var locality: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("postalCode") var postalCode: String?,
    @SerializedName("sortingCode") var sortingCode: String?
)
