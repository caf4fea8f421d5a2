/*
 * Request body pairing driver movement info with an integer conditions version, written under
 * snake_case keys; with Gson's default settings, null fields are left out of the JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeferredOrderReserveRequestDto(
    @SerializedName("driver_movement")
    val driverMovement: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto? = null,
    @SerializedName("conditions_version")
    val conditionsVersion: Int? = null
)
