/*
 * Empty subclass of o_2 with type argument DriverApi.CityImageStreamApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class CityImageStreamApiToken : o_2<DriverApi.CityImageStreamApi>()
