package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * conditionsVersion is a nullable Int, so a null here stays distinct from zero.
 */
data class EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto(
    @c_2("driver_movement")
    val driverMovement: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto? = null,
    @c_2("conditions_version")
    val conditionsVersion: Int? = null
)
