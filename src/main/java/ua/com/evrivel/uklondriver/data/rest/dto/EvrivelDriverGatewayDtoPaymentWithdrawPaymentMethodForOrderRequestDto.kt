package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Nothing here ties paymentCardId to PAYMENT_CARD being chosen.
 */
data class EvrivelDriverGatewayDtoPaymentWithdrawPaymentMethodForOrderRequestDto(

    @c_2("region_id") val regionId: Int? = null,

    @c_2("payment_method") val paymentMethod: PaymentMethod? = null,

    @c_2("payment_card_id") val paymentCardId: String? = null
) {
    /**
     * Each constant's value repeats its annotation string, so change both together.
     */
    enum class PaymentMethod(val value: String) {
        @c_2("wallet")
        WALLET("wallet"),
        @c_2("payment_card")
        PAYMENT_CARD("payment_card"),
        @c_2("pasha_pay")
        PASHA_PAY("pasha_pay"),
        @c_2("unknown_default_open_api")
        UNKNOWN_DEFAULT_OPEN_API("unknown_default_open_api");
    }
}
