/*
 * Response payload with a single optional enum that Gson fills from the decline_reason string; a
 * missing key leaves it null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderOfferTakingDeclinedDto(
    @field:SerializedName("decline_reason") val declineReason: DeclineReason? = null
) {
    /**
     * Gson matches incoming text against the SerializedName annotations, not against value; a
     * string not listed here decodes to null rather than to UNKNOWN_DEFAULT_OPEN_API, which is
     * chosen only when that exact text arrives.
     */
    enum class DeclineReason(val value: String) {
        @SerializedName("driver_reject")
        DRIVER_REJECT("driver_reject"),
        @SerializedName("driver_reject_optional_offer")
        DRIVER_REJECT_OPTIONAL_OFFER("driver_reject_optional_offer"),
        @SerializedName("timeout")
        TIMEOUT("timeout"),
        @SerializedName("order_canceled")
        ORDER_CANCELED("order_canceled"),
        @SerializedName("order_editing")
        ORDER_EDITING("order_editing"),
        @SerializedName("invalid_eta")
        INVALID_ETA("invalid_eta"),
        @SerializedName("invalid_conditions_version")
        INVALID_CONDITIONS_VERSION("invalid_conditions_version"),
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api")
    }
}
