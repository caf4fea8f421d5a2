/*
 * Fixes TicketCreator as this TypeReference subclass's type argument.
 */
package app.di

import courier.tickets.TicketCreator
import typetoken.TypeReference

class TicketCreatorTypeToken : TypeReference<TicketCreator>()
