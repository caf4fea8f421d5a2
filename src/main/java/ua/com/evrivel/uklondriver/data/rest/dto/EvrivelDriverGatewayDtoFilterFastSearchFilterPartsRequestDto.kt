/*
 * Bundles distance and home filter parts as nested JSON objects; default Gson leaves out any part
 * that is null.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFilterFastSearchFilterPartsRequestDto(
    @field:SerializedName("distance") val distance: EvrivelDriverOrderingWebApiAlwaysEnabledDistanceFilterDto? = null,
    @field:SerializedName("home") val home: EvrivelDriverGatewayDtoFilterHomeFilterRequestDto? = null
)
