package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every payment method field is nullable with a null default, so an absent method stays null.
 */
data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentMethodDto(
    @field:c_2("card")
    val card: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentCardDto? = null,
    @field:c_2("apple_pay")
    val applePay: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentApplePayDto? = null,
    @field:c_2("google_pay")
    val googlePay: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentGooglePayDto? = null,
)
