package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Either nested settings object may be null, so read each through safe calls.
 */
data class EvrivelDriverGatewayDtoConfigurationDeliveryCorporateSettingsDto(
    @field:c_2("to_door") val toDoor: EvrivelDriverGatewayDtoConfigurationDeliveryDoorSettingsDto? = null,
    @field:c_2("extra_weight") val extraWeight: EvrivelDriverGatewayDtoConfigurationDeliveryExtraWeightSettingsDto? = null,
)
