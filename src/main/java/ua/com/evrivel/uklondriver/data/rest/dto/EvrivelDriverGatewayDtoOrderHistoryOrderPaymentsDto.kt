/*
 * Groups an order's fee type, rider fares and bonus for Gson. Each is nullable with a null
 * default, so a missing key leaves its property null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderHistoryOrderPaymentsDto(
    @SerializedName("fee_type")
    val feeType: EvrivelDriverGatewayDtoOrderPaymentsFeeTypeDto? = null,
    @SerializedName("rider_fares")
    val riderFares: List<EvrivelDriverGatewayDtoOrderPaymentsHistoryOrderRiderFareDto>? = null,
    @SerializedName("bonus")
    val bonus: EvrivelDriverGatewayDtoOrderOrderBonusDto? = null
)
