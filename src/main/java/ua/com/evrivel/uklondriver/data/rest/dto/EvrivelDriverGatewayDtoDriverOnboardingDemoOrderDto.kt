/*
 * Gson payload for an onboarding demo order that pairs an active-order model with additional
 * onboarding info; either part may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDriverOnboardingDemoOrderDto(
    @SerializedName("order")
    val order: EvrivelDriverGatewayDtoOrderV2ActiveOrderDto? = null,
    @SerializedName("additional_info")
    val additionalInfo: EvrivelDriverGatewayDtoDriverOnboardingOrderAdditionalInfoDto? = null,
)
