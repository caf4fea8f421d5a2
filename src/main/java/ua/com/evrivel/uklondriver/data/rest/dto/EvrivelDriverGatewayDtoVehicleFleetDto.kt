package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * type uses another DTO rather than a string. regionId is an Int while id is a String.
 */
data class EvrivelDriverGatewayDtoVehicleFleetDto(
    @field:JsonName("id")
    val id: String? = null,
    @field:JsonName("type")
    val type: EvrivelDriverGatewayDtoFleetTypeDto? = null,
    @field:JsonName("region_id")
    val regionId: Int? = null
)
