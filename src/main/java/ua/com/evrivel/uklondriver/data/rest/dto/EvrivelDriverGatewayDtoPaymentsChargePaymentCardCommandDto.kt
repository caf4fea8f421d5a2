/*
 * Gson-mapped request body for charging a card with an amount and currency, giving the card
 * number, CVV, expiry, holder and payment system.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults; amount is a Double and cvv an Int, while the card
 * number is a String.
 */
data class EvrivelDriverGatewayDtoPaymentsChargePaymentCardCommandDto(
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("cvv")
    val cvv: Int? = null,
    @SerializedName("expiry_year")
    val expiryYear: Int? = null,
    @SerializedName("expiry_month")
    val expiryMonth: Int? = null,
    @SerializedName("holder")
    val holder: String? = null,
    @SerializedName("payment_system")
    val paymentSystem: String? = null,
)
