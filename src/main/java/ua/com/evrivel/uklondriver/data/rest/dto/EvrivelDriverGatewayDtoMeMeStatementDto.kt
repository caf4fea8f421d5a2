package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * A picture list can be null as well as empty. Callers should treat both cases as having no
 * pictures.
 */
data class EvrivelDriverGatewayDtoMeMeStatementDto(
    @field:c_2("me")
    val me: EvrivelDriverGatewayDtoMeMeProfileDto? = null,
    @field:c_2("vehicle")
    val vehicle: EvrivelDriverGatewayDtoVehicleDto? = null,
    @field:c_2("driver_pictures")
    val driverPictures: List<EvrivelDriverGatewayDtoPicturePictureDto>? = null,
    @field:c_2("vehicle_pictures")
    val vehiclePictures: List<EvrivelDriverGatewayDtoPicturePictureDto>? = null
)
