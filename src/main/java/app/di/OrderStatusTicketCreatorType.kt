/*
 * Empty subclass of o_2 carrying only the OrderStatusTicketCreator type argument.
 */
package app.di

import courier.tickets.OrderStatusTicketCreator
import gh.o_2

class OrderStatusTicketCreatorType : o_2<OrderStatusTicketCreator>()
