/*
 * Groups the profile, the vehicle and two picture lists into one Gson-parsed statement, with the
 * profile DTO read from the me key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * A missing picture key yields null, not an empty list, so callers need to handle both cases.
 */
data class EvrivelDriverGatewayDtoMeMeStatementDto(
    @field:SerializedName("me")
    val me: EvrivelDriverGatewayDtoMeMeProfileDto? = null,
    @field:SerializedName("vehicle")
    val vehicle: EvrivelDriverGatewayDtoVehicleDto? = null,
    @field:SerializedName("driver_pictures")
    val driverPictures: List<EvrivelDriverGatewayDtoPicturePictureDto>? = null,
    @field:SerializedName("vehicle_pictures")
    val vehiclePictures: List<EvrivelDriverGatewayDtoPicturePictureDto>? = null
)
