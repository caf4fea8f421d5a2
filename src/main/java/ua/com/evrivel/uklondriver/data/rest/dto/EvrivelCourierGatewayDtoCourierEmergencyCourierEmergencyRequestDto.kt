/*
 * Carries a region id and an order id, which Gson maps to and from snake_case keys; either may be
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelCourierGatewayDtoCourierEmergencyCourierEmergencyRequestDto(
    @field:SerializedName("region_id") val regionId: Int? = null,
    @field:SerializedName("order_id") val orderId: String? = null,
)
