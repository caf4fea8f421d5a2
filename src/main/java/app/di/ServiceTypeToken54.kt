/*
 * Captures AccidentTicketCreator, the type that ServiceProvider01 constructs, as the superclass
 * argument.
 */
package app.di

import courier.tickets.AccidentTicketCreator
import types.TypeReference

class ServiceTypeToken54 : TypeReference<AccidentTicketCreator>()
