/*
 * Subclasses o_2 with TicketsSectionHolder, the type Provider01's invoke constructs.
 */
package app.di

import courier.tickets.TicketsSectionHolder
import gh.o_2

class TypeToken51 : o_2<TicketsSectionHolder>()
