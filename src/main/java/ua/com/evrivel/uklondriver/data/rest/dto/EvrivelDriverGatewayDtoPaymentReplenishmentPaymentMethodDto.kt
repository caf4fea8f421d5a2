/*
 * Holds one nullable object per replenishment method (card, Apple Pay, Google Pay); a method whose
 * key is absent stays null, so callers check each before use.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoPaymentReplenishmentPaymentMethodDto(
    @field:SerializedName("card")
    val card: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentCardDto? = null,
    @field:SerializedName("apple_pay")
    val applePay: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentApplePayDto? = null,
    @field:SerializedName("google_pay")
    val googlePay: EvrivelDriverGatewayDtoPaymentReplenishmentPaymentGooglePayDto? = null,
)
