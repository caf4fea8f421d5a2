package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The amount is a Double here, while the request DTO sends whole cents as a Long.
 */
data class EvrivelDriverGatewayDtoPaymentsManualWithdrawAccumulation(

    @c_2("card_hash")
    val cardHash: String? = null,

    @c_2("pan_truncated")
    val panTruncated: String? = null,

    @c_2("amount")
    val amount: Double? = null,

    @c_2("currency")
    val currency: String? = null
)
