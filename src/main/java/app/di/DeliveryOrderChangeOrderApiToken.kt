/*
 * Empty o_2 subclass with DriverApi.OrderApi as type argument.
 */
package app.di

import app.driver2.DriverApi.OrderApi
import gh.o_2

class DeliveryOrderChangeOrderApiToken : o_2<OrderApi>()
