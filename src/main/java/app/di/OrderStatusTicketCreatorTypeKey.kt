/*
 * Extends o_2 with OrderStatusTicketCreator as its type argument.
 */
package app.di

import courier.tickets.OrderStatusTicketCreator
import gh.o_2

class OrderStatusTicketCreatorTypeKey : o_2<OrderStatusTicketCreator>()
