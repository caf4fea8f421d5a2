package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * driverMovement defaults to null, so this request can be built with no movement info.
 */
data class EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto(
    @c_2("driver_movement")
    val driverMovement: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto? = null
)
