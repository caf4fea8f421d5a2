/*
 * Declares an empty o_2 subclass bound to the OrderActionHandler type argument.
 */
package app.di

import app.order.usecase.OrderActionHandler
import gh.o_2

class OrderActionHandlerTypeReference : o_2<OrderActionHandler>()
