/*
 * Wraps a list of ride-condition request DTOs under the JSON key items, and the list may be null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoRideConditionsDriverRideConditionsRequestDto(
    @SerializedName("items") val items: List<EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionRequestDto>? = null
)
