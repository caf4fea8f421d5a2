/*
 * Gson model wrapping the "items" array of driver onboarding entries; an absent array deserializes
 * to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoItemListDriverOnboardingsDto(
    @SerializedName(value = "items")
    val items: List<EvrivelDriverGatewayDtoDriverOnboardingDto>?=null,
)
