/*
 * Binds courier.tickets.OrderCancelTicketCreator as the o_2 type argument.
 */
package app.di

import courier.tickets.OrderCancelTicketCreator
import gh.o_2

class OrderCancelTicketCreatorTypeToken : o_2<OrderCancelTicketCreator>()
