/*
 * Subclasses o_2 with DriverApi.LocationApi, fixing that type in the superclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class LocationApiTypeToken : o_2<DriverApi.LocationApi>()
