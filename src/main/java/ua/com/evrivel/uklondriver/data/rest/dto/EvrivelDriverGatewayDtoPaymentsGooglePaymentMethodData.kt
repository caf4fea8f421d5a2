package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Tokenization data and info default to null, so check each one before reading its fields.
 */
data class EvrivelDriverGatewayDtoPaymentsGooglePaymentMethodData(
    @c_2("description")
    val description: String? = null,
    @c_2("type")
    val type: String? = null,
    @c_2("tokenization_data")
    val tokenizationData: EvrivelDriverGatewayDtoPaymentsGoogleTokenizationData? = null,
    @c_2("info")
    val info: EvrivelDriverGatewayDtoPaymentsGoogleInfo? = null
)
