/*
 * Carries the chosen reason strings and a free-text comment, both optional and null by default, so
 * either can be left out.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class EvrivelDriverGatewayDtoAccountDeletingTicketRequestDto(
    @field:SerializedName("reasons") val reasons: List<String>? = null,
    @field:SerializedName("comment") val comment: String? = null,
)
