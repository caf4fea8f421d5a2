/*
 * Subclasses o_2 with DriverApi.OrderStoreApi, fixing that type in the superclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderStoreApiTypeToken : o_2<DriverApi.OrderStoreApi>()
