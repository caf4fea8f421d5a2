package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field, nested objects included, may be null and needs a check.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1OrderDropoffPointDto(
    @c_2("parcel_id")
    val parcelId: String? = null,

    @c_2("route_point")
    val routePoint: EvrivelDriverGatewayDtoDeliveryOrderV1OrderRouteDropOffPointDto? = null,

    @c_2("receiver")
    val receiver: EvrivelDriverGatewayDtoDeliveryOrderV1OrderReceiverDto? = null,
)
