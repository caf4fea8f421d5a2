package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Each category defaults to null when absent, not to an empty object.
 */
data class EvrivelDriverGatewayDtoCarrierHasUnreadNotificationsDto(

    @SerializedName("system") val system: EvrivelDriverGatewayDtoCarrierHasUnreadNotificationDto? = null,

    @SerializedName("marketing") val marketing: EvrivelDriverGatewayDtoCarrierHasUnreadNotificationDto? = null
)
