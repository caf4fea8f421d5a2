/*
 * Fixes TicketsSectionRef, which ticketsSectionRefProvider builds, as the o_2 type argument.
 */
package app.di

import courier.tickets.TicketsSectionRef
import gh.o_2

class TypeTokenZqD : o_2<TicketsSectionRef>()
