/*
 * Empty subclass of o_2 with type argument DriverApi.OrderStoreApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class Binding42 : o_2<DriverApi.OrderStoreApi>()
