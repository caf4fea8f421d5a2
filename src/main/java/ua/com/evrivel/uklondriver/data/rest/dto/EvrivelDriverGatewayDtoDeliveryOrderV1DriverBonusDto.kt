/*
 * Bonus paid to the driver under one program, pairing the program id with an amount given in the
 * shared money DTO.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1DriverBonusDto(
    @field:SerializedName("program_id") val programId: String? = null,
    @field:SerializedName("amount") val amount: EvrivelDriverGatewayDtoPaymentsMoneyDto? = null,
)
