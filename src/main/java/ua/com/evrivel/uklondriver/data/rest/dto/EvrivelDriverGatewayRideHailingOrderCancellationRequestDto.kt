/*
 * Gson request body with an optional cancel reason, taken from the nested enum, and optional
 * driver movement info. Both fields default to null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayRideHailingOrderCancellationRequestDto(
    @SerializedName("cancel_reason")
    val cancelReason: CancelReason? = null,
    @SerializedName("driver_movement")
    val driverMovement: EvrivelDriverGatewayWebApiDTODriverMovementInfoDto? = null,
){
    /**
     * Gson writes each entry by its SerializedName string, and value repeats that same string for
     * code that needs it directly.
     */
    enum class CancelReason(val value: kotlin.String){

        @SerializedName("by_idle_time")
        BY_IDLE_TIME("by_idle_time"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),

    }
}
