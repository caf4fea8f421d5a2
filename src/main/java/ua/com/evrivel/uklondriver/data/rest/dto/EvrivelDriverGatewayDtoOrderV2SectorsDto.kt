/*
 * Pairs start and end sectors, each parsed by Gson into the single-id sector class; either may be
 * null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderV2SectorsDto(
    @SerializedName("start") val start: EvrivelDriverGatewayDtoOrderV2SectorDto? = null,
    @SerializedName("end") val end: EvrivelDriverGatewayDtoOrderV2SectorDto? = null,
)
