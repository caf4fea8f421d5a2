/*
 * Gson-mapped JSON body with an enabled flag and destination sector id strings, without the
 * activations object.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFilterHomeFilterRequestDto(
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
    @field:SerializedName("destination_sectors_ids")
    val destinationSectorsIds: List<String>? = null
)
