/*
 * Subclasses o_2 with DriverApi.LocationApi, imported by its nested name.
 */
package app.di

import app.driver2.DriverApi.LocationApi
import gh.o_2

class U0TypeToken : o_2<LocationApi>()
