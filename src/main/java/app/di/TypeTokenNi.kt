/*
 * Empty TypeReference subclass naming AccidentTicketCreator as its captured type.
 */
package app.di

import courier.tickets.AccidentTicketCreator
import types.TypeReference

class TypeTokenNi : TypeReference<AccidentTicketCreator>()
