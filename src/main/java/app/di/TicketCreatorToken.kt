/*
 * Empty o_2 subclass with TicketCreator as its type argument and no members.
 */
package app.di

import courier.tickets.TicketCreator
import gh.o_2

class TicketCreatorToken : o_2<TicketCreator>()
