/*
 * Subclasses o_2 with DriverApi.OrderStoreApi as its type argument, adding nothing.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class PaymentResultTypeKey : o_2<DriverApi.OrderStoreApi>()
