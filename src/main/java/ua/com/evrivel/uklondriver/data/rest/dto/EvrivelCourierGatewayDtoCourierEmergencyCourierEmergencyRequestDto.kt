package ua.com.evrivel.uklondriver.data.rest.dto

import json.JsonName

/**
 * Both fields are optional constructor arguments that default to null.
 */
data class EvrivelCourierGatewayDtoCourierEmergencyCourierEmergencyRequestDto(
    @field:JsonName("region_id") val regionId: Int? = null,
    @field:JsonName("order_id") val orderId: String? = null,
)
