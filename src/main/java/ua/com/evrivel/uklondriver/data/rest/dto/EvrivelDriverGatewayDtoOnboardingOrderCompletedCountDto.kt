/*
 * Holds a required and a current count of completed orders, mapped by Gson; either may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOnboardingOrderCompletedCountDto(
    @field:SerializedName("required")
    val required: Int? = null,
    @field:SerializedName("current")
    val current: Int? = null,
)
