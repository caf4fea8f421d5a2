/*
 * Gson reads a single optional float from the JSON cost key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationDeliveryDoorSettingsDto(
    @field:SerializedName("cost") val cost: Float? = null,
)
