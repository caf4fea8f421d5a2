/*
 * Subclasses o_2 with DriverApi.ProfileApi; Provider08 passes its a() to r_2.d.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class TypeToken03 : o_2<DriverApi.ProfileApi>()
