package ua.com.evrivel.uklondriver.data.rest.dto

import n6.c_2

/**
 * ticketId defaults to null; callers must check it before using the ticket.
 */
data class CreateVehicleEditingTicketResultDto(
    @c_2("ticket_id")
    val ticketId: String? = null
)
