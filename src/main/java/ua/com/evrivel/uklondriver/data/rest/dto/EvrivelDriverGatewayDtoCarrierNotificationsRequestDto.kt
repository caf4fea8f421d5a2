package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Items defaults to null, so an omitted list stays distinct from an empty one.
 */
data class EvrivelDriverGatewayDtoCarrierNotificationsRequestDto(

    @c_2("items") val items: List<EvrivelDriverGatewayDtoCarrierNotificationRequestDto>? = null
)
