/*
 * A named subclass keeps DriverApi.ProfileApi as its superclass type argument at runtime.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ProfileApiTypeToken : o_2<DriverApi.ProfileApi>()
