/*
 * Final subclass of o_2 fixing its type argument to OrderStatusTicketCreator.
 */
package app.di

import courier.tickets.OrderStatusTicketCreator
import gh.o_2

public class BindingToken39 : o_2<OrderStatusTicketCreator>()
