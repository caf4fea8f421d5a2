/*
 * A concrete subclass lets reflection read TicketsSectionHolder from its parameterized superclass
 * at runtime.
 */
package app.di

import courier.tickets.TicketsSectionHolder
import gh.o_2

class TicketsSectionHolderTypeToken : o_2<TicketsSectionHolder>()
