/*
 * Subclasses o_2 with OrderLoader as its type argument, adding nothing.
 */
package app.di

import app.order.usecase.OrderLoader
import gh.o_2

internal class OrderNumberTypeKey : o_2<OrderLoader>()
