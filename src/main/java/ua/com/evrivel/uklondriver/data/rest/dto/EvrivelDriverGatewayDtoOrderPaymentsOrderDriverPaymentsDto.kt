/*
 * Gson-mapped driver payments for an order: fee type, per-rider fares and bonus, each null when
 * its JSON key is missing.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderPaymentsOrderDriverPaymentsDto(
    @SerializedName("fee_type")
    val feeType: EvrivelDriverGatewayDtoOrderPaymentsFeeTypeDto? = null,
    @SerializedName("rider_fares")
    val riderFares: List<EvrivelDriverGatewayDtoOrderPaymentsOrderRiderFareDto>? = null,
    @SerializedName("bonus")
    val bonus: EvrivelDriverGatewayDtoOrderOrderBonusDto? = null
)
