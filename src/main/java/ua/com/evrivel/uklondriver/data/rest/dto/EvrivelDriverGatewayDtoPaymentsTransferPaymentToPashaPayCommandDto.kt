package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * The target is chosen by regionId, not by card details. The amount is a fractional Double.
 */
data class EvrivelDriverGatewayDtoPaymentsTransferPaymentToPashaPayCommandDto(
    @field:c_2("region_id")
    val regionId: Int? = null,
    @field:c_2("amount")
    val amount: Double? = null,
    @field:c_2("currency")
    val currency: String? = null,
)
