package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * A null cost is distinct from zero; keep that difference when mapping.
 */
data class EvrivelDriverGatewayDtoConfigurationDeliveryDoorSettingsDto(
    @field:c_2("cost") val cost: Float? = null,
)
