package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Same shape as the door settings, but kept as a separate type.
 */
data class EvrivelDriverGatewayDtoConfigurationDeliveryExtraWeightSettingsDto(
    @field:c_2("cost") val cost: Float? = null,
)
