package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Absent keys leave fields null; riderFares may be null rather than an empty list.
 */
data class EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto(
    @c_2("fee_type")
    val feeType: EvrivelDriverGatewayDtoOrderPaymentsFeeTypeDto? = null,
    @c_2("rider_fares")
    val riderFares: List<EvrivelDriverGatewayDtoOrderPaymentsOrderRiderFareDto>? = null,
    @c_2("bonus")
    val bonus: EvrivelDriverGatewayDtoOrderOrderBonusDto? = null
)
