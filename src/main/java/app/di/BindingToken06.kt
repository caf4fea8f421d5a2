/*
 * Module-internal subclass of o_2 fixing its type argument to ObserveActiveRideHailingOrders.
 */
package app.di

import app.usecase2.ObserveActiveRideHailingOrders
import gh.o_2

internal class BindingToken06 : o_2<ObserveActiveRideHailingOrders>()
