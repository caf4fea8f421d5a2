package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * amountCent is a Long, so it holds whole cents only, such as 1250 rather than 12.5.
 */
data class EvrivelDriverGatewayDtoPaymentsTransferToCardByPayoneerDto(
    @field:c_2("region_id")
    val regionId: Int? = null,
    @field:c_2("amount_cent")
    val amountCent: Long? = null,
    @field:c_2("currency")
    val currency: String? = null
)
