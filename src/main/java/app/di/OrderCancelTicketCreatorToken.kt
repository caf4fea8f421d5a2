/*
 * Subclasses o_2 with type argument OrderCancelTicketCreator and adds no members.
 */
package app.di

import courier.tickets.OrderCancelTicketCreator
import gh.o_2

public class OrderCancelTicketCreatorToken : o_2<OrderCancelTicketCreator>()
