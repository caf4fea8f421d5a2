package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Both fields default to null, so a missing token stays null rather than becoming empty.
 */
data class EvrivelDriverGatewayDtoPaymentsGoogleTokenizationData(
    @c_2("type")
    val type: String? = null,
    @c_2("token")
    val token: String? = null
)
