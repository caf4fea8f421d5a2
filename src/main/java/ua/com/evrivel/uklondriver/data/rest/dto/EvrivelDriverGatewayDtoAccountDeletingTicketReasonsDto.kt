/*
 * Wraps a nullable list of reason strings that Gson reads from and writes to the JSON key items.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAccountDeletingTicketReasonsDto(
    @field:SerializedName("items") val items: List<String>? = null,
)
