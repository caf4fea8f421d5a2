package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Each category defaults to null when absent, not to an empty object.
 */
data class EvrivelDriverGatewayDtoCarrierHasUnreadNotificationsDto(

    @c_2("system") val system: EvrivelDriverGatewayDtoCarrierHasUnreadNotificationDto? = null,

    @c_2("marketing") val marketing: EvrivelDriverGatewayDtoCarrierHasUnreadNotificationDto? = null
)
