/*
 * Subclasses o_2 with OrderFetcher as its type argument, adding nothing.
 */
package app.di

import app.order.usecase.OrderFetcher
import app.order.usecase.CancelOrderUseCase
import gh.o_2

internal class DriverTypeKey : o_2<OrderFetcher>()
