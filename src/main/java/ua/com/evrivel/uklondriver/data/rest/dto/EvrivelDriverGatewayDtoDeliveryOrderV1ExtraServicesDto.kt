package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Each flag may be null, which readers must keep apart from false.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1ExtraServicesDto(
    @c_2("extra_weight")
    val extraWeight: Boolean? = null,

    @c_2("cashless_postpayment")
    val cashlessPostpayment: Boolean? = null,

    @c_2("door")
    val door: Boolean? = null,
)
