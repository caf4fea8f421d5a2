/*
 * Pairs the start and end sectors of a delivery order, and either may be null if absent.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoDeliveryOrderV1SectorsDto(
    @SerializedName("start")
    val start: EvrivelDriverGatewayDtoDeliveryOrderV1SectorDto? = null,
    @SerializedName("end")
    val end: EvrivelDriverGatewayDtoDeliveryOrderV1SectorDto? = null
)
