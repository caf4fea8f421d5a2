/*
 * Holds the fleet that served a history order; id, name and region id stay null when absent from
 * the JSON.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoOrderHistoryFleetDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("region_id") val regionId: Int? = null,
)
