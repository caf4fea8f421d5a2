/*
 * A named subclass keeps DriverApi.OrderHistoryApi as its superclass type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderHistoryApiTypeToken : o_2<DriverApi.OrderHistoryApi>()
