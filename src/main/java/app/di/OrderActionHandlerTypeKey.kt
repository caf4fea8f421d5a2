/*
 * Subclasses o_2 with OrderActionHandler, the same type ProfileServiceTypeKey carries.
 */
package app.di

import gh.o_2
import app.order.usecase.OrderActionHandler

internal class OrderActionHandlerTypeKey : o_2<OrderActionHandler>()
