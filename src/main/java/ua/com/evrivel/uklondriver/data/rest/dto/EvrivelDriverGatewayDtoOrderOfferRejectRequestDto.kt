/*
 * Request body whose reject_reason must be given and is written by Gson as the constant's
 * SerializedName string; the optional integer is dropped when null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOfferRejectRequestDto(
    @field:SerializedName("reject_reason") val rejectReason: RejectReason,
    @field:SerializedName("conditions_version") val conditionsVersion: Int? = null
) {
    /**
     * The value strings match the SerializedName texts, so code can read the wire form without
     * going through Gson.
     */
    enum class RejectReason(val value: String) {
        @SerializedName("driver_reject")
        REJECT("driver_reject"),
        @SerializedName("driver_timeout")
        TIMEOUT("driver_timeout"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
