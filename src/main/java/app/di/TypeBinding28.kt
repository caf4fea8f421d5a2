/*
 * Concrete subclass pinning TypeReference's type argument to OrderStatusTicketCreator, kept past
 * erasure.
 */
package app.di

import courier.tickets.OrderStatusTicketCreator
import types.TypeReference

class TypeBinding28 : TypeReference<OrderStatusTicketCreator>() {
}
