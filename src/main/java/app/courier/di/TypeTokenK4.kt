package app.courier.di

import app.ticket.TicketRequestSender
import org.kodein.type.TypeReference

/**
 * Keeps TicketRequestSender's type available via superType for Kodein.
 */
class TypeTokenK4 : TypeReference<TicketRequestSender>()
