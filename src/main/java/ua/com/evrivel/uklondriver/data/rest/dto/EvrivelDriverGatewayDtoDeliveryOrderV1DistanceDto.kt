package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Urban and suburban parts are kept apart; null means not supplied, which differs from zero.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1DistanceDto(
    @field:c_2("urban") val urban: Float? = null,
    @field:c_2("suburban") val suburban: Float? = null,
)
