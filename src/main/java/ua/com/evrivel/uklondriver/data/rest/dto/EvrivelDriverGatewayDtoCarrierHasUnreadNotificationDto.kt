package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * The flag defaults to null, so a missing value stays distinct from false.
 */
data class EvrivelDriverGatewayDtoCarrierHasUnreadNotificationDto(

    @SerializedName("has_unread_notifications") val hasUnreadNotifications: Boolean? = null
)
