/*
 * A named subclass keeps DriverApi.OrderAcceptanceApi as its superclass type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class OrderAcceptanceApiTypeToken : o_2<DriverApi.OrderAcceptanceApi>()
