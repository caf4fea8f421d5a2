/*
 * Empty subclass of o_2 carrying only the DriverApi.ProfileApi type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class VehicleType : o_2<DriverApi.ProfileApi>()
