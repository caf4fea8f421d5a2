package ua.com.evrivel.uklondriver.data.rest.dto

import m7.JsonName

data class EvrivelDriverGatewayDtoDeliveryOrderCancellationRequestDto(
    @field:JsonName("cancel_reason")
    val cancelReason: CancelReason? = null
) {

    /**
     * Each value repeats its JsonName string, so rename both together. A missing cancelReason
     * stays null; it never becomes UNKNOWN_DEFAULT_OPEN_API.
     */
    enum class CancelReason(val value: String) {
        @JsonName("not_enough_money_for_buyout")
        NOT_ENOUGH_MONEY_FOR_BUYOUT("not_enough_money_for_buyout"),
        @JsonName("vehicle_issue")
        VEHICLE_ISSUE("vehicle_issue"),
        @JsonName("sender_canceled")
        SENDER_CANCELED("sender_canceled"),
        @JsonName("sender_ignore")
        SENDER_IGNORE("sender_ignore"),
        @JsonName("package_not_fit")
        PACKAGE_NOT_FIT("package_not_fit"),
        @JsonName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),
    }

}
