package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The flag defaults to null, so a missing value stays distinct from false.
 */
data class EvrivelDriverGatewayDtoCarrierHasUnreadNotificationDto(

    @c_2("has_unread_notifications") val hasUnreadNotifications: Boolean? = null
)
