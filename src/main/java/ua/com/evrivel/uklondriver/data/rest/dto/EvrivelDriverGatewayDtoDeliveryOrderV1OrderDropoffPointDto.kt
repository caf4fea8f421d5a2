/*
 * Gson-mapped drop-off entry that ties a parcel id to its route point and its receiver, each
 * nested object nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto(
    @SerializedName("parcel_id")
    val parcelId: String? = null,

    @SerializedName("route_point")
    val routePoint: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRouteDropOffPointDto? = null,

    @SerializedName("receiver")
    val receiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto? = null,
)
