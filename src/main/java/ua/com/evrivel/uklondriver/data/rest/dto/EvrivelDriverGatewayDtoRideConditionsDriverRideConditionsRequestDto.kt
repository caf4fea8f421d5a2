package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

/**
 * items defaults to null, which is a different value from an empty list.
 */
data class EvrivelDriverGatewayDtoRideConditionsDriverRideConditionsRequestDto(
    @JsonName("items") val items: List<EvrivelDriverServiceWebApiDtoSharedDtoDriverRideConditionRequestDto>? = null
)
