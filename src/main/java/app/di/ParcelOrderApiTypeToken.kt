/*
 * A named subclass keeps DriverApi.ParcelOrderApi as its superclass type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ParcelOrderApiTypeToken : o_2<DriverApi.ParcelOrderApi>()
