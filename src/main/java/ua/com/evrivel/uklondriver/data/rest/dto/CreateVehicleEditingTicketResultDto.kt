/*
 * Gson-mapped holder for one optional ticket id, read from JSON key ticket_id.
 */
package ua.com.evrivel.uklondriver.data.rest.dto

import com.google.gson.annotations.SerializedName

data class CreateVehicleEditingTicketResultDto(
    @SerializedName("ticket_id")
    val ticketId: String? = null
)
