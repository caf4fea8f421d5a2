/*
 * Empty subclass of o_2 with type argument CompensationTicketCreator.
 */
package app.di

import courier.tickets.CompensationTicketCreator
import gh.o_2

class CompensationTicketCreatorToken : o_2<CompensationTicketCreator>()
