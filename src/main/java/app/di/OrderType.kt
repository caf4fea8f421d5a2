/*
 * Empty o_2 subclass for OrderStatusTicketCreator, distinct from OrderStatusTicketCreatorType.
 */
package app.di

import courier.tickets.OrderStatusTicketCreator
import gh.o_2

class OrderType : o_2<OrderStatusTicketCreator>()
