/*
 * Request body with optional driver movement info, which Gson reads and writes under the key
 * driver_movement.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeferredOrderConfirmationRequestDto(
    @SerializedName("driver_movement")
    val driverMovement: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto? = null
)
