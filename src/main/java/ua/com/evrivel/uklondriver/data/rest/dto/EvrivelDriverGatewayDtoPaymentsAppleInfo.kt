/*
 * Gson-mapped card description whose details, networks and type are all plain nullable strings
 * under snake_case keys.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentsAppleInfo(
    @SerializedName("card_details") val cardDetails: String? = null,
    @SerializedName("card_networks") val cardNetworks: String? = null,
    @SerializedName("card_type") val cardType: String? = null,
)
