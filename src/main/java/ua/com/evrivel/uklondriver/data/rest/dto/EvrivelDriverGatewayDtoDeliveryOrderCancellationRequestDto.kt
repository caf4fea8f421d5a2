/*
 * Request body for cancelling a delivery order: Gson writes cancelReason as its snake_case
 * SerializedName string, and leaves the key out when it is null under default Gson settings.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto(
    @field:SerializedName("cancel_reason")
    val cancelReason: CancelReason? = null
) {

    /**
     * Each value repeats its SerializedName string, so rename both together. A missing cancelReason
     * stays null; it never becomes UNKNOWN_DEFAULT_OPEN_API.
     */
    enum class CancelReason(val value: String) {
        @SerializedName("not_enough_money_for_buyout")
        NOT_ENOUGH_MONEY_FOR_BUYOUT("not_enough_money_for_buyout"),
        @SerializedName("vehicle_issue")
        VEHICLE_ISSUE("vehicle_issue"),
        @SerializedName("sender_canceled")
        SENDER_CANCELED("sender_canceled"),
        @SerializedName("sender_ignore")
        SENDER_IGNORE("sender_ignore"),
        @SerializedName("package_not_fit")
        PACKAGE_NOT_FIT("package_not_fit"),
        /**
         * This constant has its own wire string. When Gson reads a string that is not listed here,
         * it returns null rather than this value.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

}
