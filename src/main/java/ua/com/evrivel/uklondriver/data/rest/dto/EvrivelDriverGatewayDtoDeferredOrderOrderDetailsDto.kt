/*
 * Groups the rider and address details of an order; Gson fills each from its own JSON key and
 * leaves it null when that key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeferredOrderOrderDetailsDto(
    @SerializedName("rider")
    val rider: EvrivelDriverGatewayDtoOrderRiderDetailsDto? = null,
    @SerializedName("address")
    val address: EvrivelDriverGatewayDtoOrderAddressDetailsDto? = null
)
