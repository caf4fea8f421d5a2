/*
 * A second class with the DriverApi.ProfileApi argument, readable through its generic superclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ProfileApiTypeToken2 : o_2<DriverApi.ProfileApi>()
