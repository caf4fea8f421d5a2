package app.courier.di

import app.ticket.AccidentTicketSender
import org.kodein.type.TypeReference

/**
 * Keeps AccidentTicketSender's type available through superType for Kodein.
 */
class TypeTokenM4 : TypeReference<AccidentTicketSender>()
