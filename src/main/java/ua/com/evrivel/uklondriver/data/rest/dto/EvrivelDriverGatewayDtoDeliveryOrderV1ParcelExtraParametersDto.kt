/*
 * Gson maps the JSON key external_tracking_number onto externalTrackingNumber, and an absent key
 * leaves it null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1ParcelExtraParametersDto(
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("external_tracking_number")
    val externalTrackingNumber: String? = null
)
