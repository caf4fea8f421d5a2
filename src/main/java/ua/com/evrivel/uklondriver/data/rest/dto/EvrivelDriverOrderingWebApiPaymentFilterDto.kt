package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Null paymentTypes or isEnabled differ from an empty list or false.
 */
data class EvrivelDriverOrderingWebApiPaymentFilterDto(
    @c_2("payment_types") val paymentTypes: List<EvrivelDriverOrderingWebApiPaymentFilterTypeDto>? = null,
    @c_2("is_enabled") val isEnabled: Boolean? = null
)
