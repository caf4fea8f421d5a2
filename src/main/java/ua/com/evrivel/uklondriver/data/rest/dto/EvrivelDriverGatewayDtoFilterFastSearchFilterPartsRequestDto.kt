package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both filter parts default to null, so either may be omitted.
 */
data class EvrivelDriverGatewayDtoFilterFastSearchFilterPartsRequestDto(
    @field:c_2("distance") val distance: EvrivelDriverOrderingWebApiAlwaysEnabledDistanceFilterDto? = null,
    @field:c_2("home") val home: EvrivelDriverGatewayDtoFilterHomeFilterRequestDto? = null
)
