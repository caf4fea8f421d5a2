/*
 * Gson-mapped onboarding requirements holding a nested completed-order-count object, null when the
 * key is absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDriverOnboardingRequiremensDto(
    @field:SerializedName("completed_order_count") val completedOrderCount: EvrivelDriverGatewayDtoOnboardingOrderCompletedCountDto? = null
)
