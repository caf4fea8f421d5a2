/*
 * Names DriverApi.ProfileApi, the first of OrderFactory's typed lookups.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeTokenKm : o_2<DriverApi.ProfileApi>()
