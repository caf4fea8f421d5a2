package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both names default to null, and either may be absent independently.
 */
data class EvrivelDriverGatewayDtoDriverOnboardingOrderSectorsDto(
    @field:c_2("start_name") val startName: String? = null,
    @field:c_2("end_name") val endName: String? = null
)
