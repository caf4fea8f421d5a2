package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both counts are nullable; nothing here checks current against required.
 */
data class EvrivelDriverGatewayDtoOnboardingOrderCompletedCountDto(
    @field:c_2("required")
    val required: Int? = null,
    @field:c_2("current")
    val current: Int? = null,
)
