package app.di

import courier.tickets.TicketsSectionRef
import gh.o_2

// Token for resolving: courier.tickets.TicketsSectionRef
class TicketsSectionRefToken : o_2<TicketsSectionRef>()
