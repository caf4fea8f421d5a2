/*
 * Carries an optional decline reason, which Gson maps from a JSON string to an enum constant
 * through each constant's SerializedName.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeferredOrderTakingDeclinedDto(
    @SerializedName("decline_reason")
    val declineReason: DeclineReason? = null
) {
    /**
     * Each value repeats its constant's serialized name, so the wire string is at hand without
     * Gson; a string matching neither name decodes to a null declineReason.
     */
    enum class DeclineReason(val value: String) {
        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
