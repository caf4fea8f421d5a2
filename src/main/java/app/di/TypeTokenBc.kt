/*
 * Empty o_2 subclass carrying AccidentTicketCreator as its type argument.
 */
package app.di

import courier.tickets.AccidentTicketCreator
import gh.o_2

class TypeTokenBc : o_2<AccidentTicketCreator>()
