package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Every field defaults to null, so an instance may carry any subset, and readers must null-check
 * each field.
 */
data class EvrivelDriverGatewayDtoPaymentsGooglePaymentDataDto(
    @c_2("api_version_minor")
    val apiVersionMinor: Int? = null,
    @c_2("api_version")
    val apiVersion: Int? = null,
    @c_2("payment_method_data")
    val paymentMethodData: EvrivelDriverGatewayDtoPaymentsGooglePaymentMethodData? = null,
    @c_2("email")
    val email: String? = null
)
