/*
 * Gson parses the nested to_door and extra_weight JSON objects into their own settings types, and
 * either one stays null when its key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoConfigurationDeliveryCorporateSettingsDto(
    @field:SerializedName("to_door") val toDoor: EvrivelDriverGatewayDtoConfigurationDeliveryDoorSettingsDto? = null,
    @field:SerializedName("extra_weight") val extraWeight: EvrivelDriverGatewayDtoConfigurationDeliveryExtraWeightSettingsDto? = null,
)
