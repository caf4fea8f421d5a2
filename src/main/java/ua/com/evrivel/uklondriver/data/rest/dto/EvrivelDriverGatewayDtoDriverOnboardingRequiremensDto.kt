package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * completedOrderCount defaults to null, so absent input yields null, not zero.
 */
data class EvrivelDriverGatewayDtoDriverOnboardingRequiremensDto(
    @field:c_2("completed_order_count") val completedOrderCount: EvrivelDriverGatewayDtoOnboardingOrderCompletedCountDto? = null
)
