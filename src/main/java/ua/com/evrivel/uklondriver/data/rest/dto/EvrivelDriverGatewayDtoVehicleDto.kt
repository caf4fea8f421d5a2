/*
 * Maps a vehicle JSON object onto nine nullable fields through Gson, keeping snake_case wire names
 * via SerializedName while Kotlin uses camelCase.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so Kotlin generates a no-arg constructor and a missing key leaves
 * its field null.
 */
data class EvrivelDriverGatewayDtoVehicleDto(
    @field:SerializedName("uid")
    val uid: String? = null,
    @field:SerializedName("license_plate")
    val licensePlate: String? = null,
    @field:SerializedName("year")
    val year: Int? = null,
    @field:SerializedName("make")
    val make: String? = null,
    @field:SerializedName("model")
    val model: String? = null,
    @field:SerializedName("body_type")
    val bodyType: String? = null,
    @field:SerializedName("color")
    val color: String? = null,
    @field:SerializedName("hex_color")
    val hexColor: String? = null,
    @field:SerializedName("comfort_level")
    val comfortLevel: String? = null
)
