/*
 * Groups card network, card details and an optional nested billing address into one Gson-mapped
 * value, with every field able to be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsGoogleInfo(
    @SerializedName("card_network")
    val cardNetwork: String? = null,
    @SerializedName("card_details")
    val cardDetails: String? = null,
    @SerializedName("billing_address")
    val billingAddress: EvrivelDriverGatewayDtoPaymentsGoogleBillingAddress? = null
)
