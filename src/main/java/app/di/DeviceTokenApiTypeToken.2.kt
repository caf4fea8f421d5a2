/*
 * A named subclass keeps DriverApi.DeviceTokenApi as its superclass type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DeviceTokenApiTypeToken : o_2<DriverApi.DeviceTokenApi>()
