/*
 * Holds one billing address as a Gson-mapped value. Each SerializedName fixes its snake_case JSON
 * key, so renaming a Kotlin property leaves the JSON keys unchanged.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so callers and Gson may leave any subset of fields
 * unset.
 */
data class EvrivelDriverGatewayDtoPaymentsGoogleBillingAddress(
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("address1")
    val address1: String? = null,
    @SerializedName("address2")
    val address2: String? = null,
    @SerializedName("address3")
    val address3: String? = null,
    @SerializedName("sorting_code")
    val sortingCode: String? = null,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("postal_code")
    val postalCode: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("locality")
    val locality: String? = null,
    @SerializedName("administrative_area")
    val administrativeArea: String? = null,
)
