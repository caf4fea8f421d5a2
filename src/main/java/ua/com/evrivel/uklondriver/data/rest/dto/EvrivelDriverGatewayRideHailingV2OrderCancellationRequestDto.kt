/*
 * Same shape as the other cancellation body, except that its cancel reason is a separate request
 * DTO rather than a nested enum.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayRideHailingV2OrderCancellationRequestDto(
    @SerializedName("cancel_reason")
    val cancelReason: EvrivelDriverGatewayDtoOrderCancelReasonRequestDto? = null,
    @SerializedName("driver_movement")
    val driverMovement: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto? = null,
)
