package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields are optional strings, and either may be null independently.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1ParcelExtraParametersDto(
    @c_2("comment")
    val comment: String? = null,
    @c_2("external_tracking_number")
    val externalTrackingNumber: String? = null
)
