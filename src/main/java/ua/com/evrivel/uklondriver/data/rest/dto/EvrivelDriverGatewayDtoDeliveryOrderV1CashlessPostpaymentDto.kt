/*
 * Holds the cashless postpayment part of a delivery order as Gson reads it from JSON: a merchant
 * id, a payment state and a payment URL, each null when the JSON leaves it out.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1CashlessPostpaymentDto(
    @field:SerializedName("merchant_id") val merchantId: String? = null,
    @field:SerializedName("state") val state: State? = null,
    @field:SerializedName("payment_url") val paymentUrl: String? = null,
) {

    /**
     * Each constant's value repeats its SerializedName name; keep both equal when adding a state.
     */
    enum class State(val value: String) {

        @SerializedName("unspecified")
        UNSPECIFIED("unspecified"),

        @SerializedName("initialized")
        INITIALIZED("initialized"),

        @SerializedName("waiting_for_payment")
        WAITING_FOR_PAYMENT("waiting_for_payment"),

        @SerializedName("payment_rejected")
        PAYMENT_REJECTED("payment_rejected"),

        @SerializedName("approved")
        APPROVED("approved"),

        /**
         * Gson's default enum handling turns a state string with no matching SerializedName into
         * null, so this constant is set only when that exact string arrives.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api"),

    }

}
