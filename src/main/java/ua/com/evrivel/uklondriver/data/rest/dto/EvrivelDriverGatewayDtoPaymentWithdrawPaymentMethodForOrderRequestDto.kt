/*
 * Request body naming the region, the payment method and, optionally, the card id to use for an
 * order's withdrawal, each under its snake_case JSON key.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto(

    @SerializedName("region_id") val regionId: Int? = null,

    @SerializedName("payment_method") val paymentMethod: PaymentMethod? = null,

    @SerializedName("payment_card_id") val paymentCardId: String? = null
) {
    enum class PaymentMethod(val value: String) {
        @SerializedName("wallet")
        WALLET("wallet"),
        @SerializedName("payment_card")
        PAYMENT_CARD("payment_card"),
        @SerializedName("pasha_pay")
        PASHA_PAY("pasha_pay"),
        /**
         * Gson turns a wire string matching no constant into null, not into this constant.
         */
        @SerializedName("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
