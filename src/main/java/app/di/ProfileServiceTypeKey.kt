/*
 * Subclasses o_2 with OrderActionHandler, the same type OrderActionHandlerTypeKey carries.
 */
package app.di

import app.order.usecase.OrderActionHandler
import app.order.usecase.OrderFetcher
import gh.o_2

internal class ProfileServiceTypeKey : o_2<OrderActionHandler>()
