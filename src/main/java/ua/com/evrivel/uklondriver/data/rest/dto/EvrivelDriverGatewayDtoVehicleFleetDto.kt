/*
 * Describes a vehicle's fleet: a string id, a type parsed as EvrivelDriverGatewayDtoFleetTypeDto,
 * and an integer region_id, all nullable.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoVehicleFleetDto(
    @field:SerializedName("id")
    val id: String? = null,
    @field:SerializedName("type")
    val type: EvrivelDriverGatewayDtoFleetTypeDto? = null,
    @field:SerializedName("region_id")
    val regionId: Int? = null
)
