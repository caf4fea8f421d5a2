package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * All nine fields are optional. Only year is numeric; hexColor and the other fields stay raw
 * strings.
 */
data class EvrivelDriverGatewayDtoVehicleDto(
    @field:JsonName("uid")
    val uid: String? = null,
    @field:JsonName("license_plate")
    val licensePlate: String? = null,
    @field:JsonName("year")
    val year: Int? = null,
    @field:JsonName("make")
    val make: String? = null,
    @field:JsonName("model")
    val model: String? = null,
    @field:JsonName("body_type")
    val bodyType: String? = null,
    @field:JsonName("color")
    val color: String? = null,
    @field:JsonName("hex_color")
    val hexColor: String? = null,
    @field:JsonName("comfort_level")
    val comfortLevel: String? = null
)
