package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Items defaults to null, so an omitted list stays distinct from an empty one.
 */
data class EvrivelDriverGatewayDtoCarrierNotificationsRequestDto(

    @SerializedName("items") val items: List<EvrivelDriverGatewayDtoCarrierNotificationRequestDto>? = null
)
