package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Every field defaults to null, so a payload missing any of them still deserializes. Callers must
 * expect a partly filled or empty address.
 */
data class EvrivelDriverGatewayDtoPaymentsGoogleBillingAddress(
    @JsonName("phone_number")
    val phoneNumber: String? = null,
    @JsonName("address1")
    val address1: String? = null,
    @JsonName("address2")
    val address2: String? = null,
    @JsonName("address3")
    val address3: String? = null,
    @JsonName("sorting_code")
    val sortingCode: String? = null,
    @JsonName("country_code")
    val countryCode: String? = null,
    @JsonName("postal_code")
    val postalCode: String? = null,
    @JsonName("name")
    val name: String? = null,
    @JsonName("locality")
    val locality: String? = null,
    @JsonName("administrative_area")
    val administrativeArea: String? = null,
)
