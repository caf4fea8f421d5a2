package ua.com.evrivel.uklondriver.data.rest.dto

import m7.c_2

/**
 * Amount reuses the shared payments money type; either field may be null.
 */
data class EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto(
    @field:c_2("program_id") val programId: String? = null,
    @field:c_2("amount") val amount: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,
)
