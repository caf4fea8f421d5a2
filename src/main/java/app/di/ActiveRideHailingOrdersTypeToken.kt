/*
 * An internal subclass, visible only in this module, records ObserveActiveRideHailingOrders in its
 * parameterized superclass.
 */
package app.di

import app.usecase2.ObserveActiveRideHailingOrders
import gh.o_2

internal class ActiveRideHailingOrdersTypeToken : o_2<ObserveActiveRideHailingOrders>()
