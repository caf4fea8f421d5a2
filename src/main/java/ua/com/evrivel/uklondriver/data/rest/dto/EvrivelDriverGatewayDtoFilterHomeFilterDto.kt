/*
 * Gson-mapped JSON object holding an enabled flag, a nested activations object and a list of
 * destination sector id strings.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoFilterHomeFilterDto(
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean? = null,
    @field:SerializedName("activations")
    val activations: EvrivelDriverGatewayDtoFilterHomeActivationsDto? = null,
    @field:SerializedName("destination_sectors_ids")
    val destinationSectorsIds: List<String>? = null
)
