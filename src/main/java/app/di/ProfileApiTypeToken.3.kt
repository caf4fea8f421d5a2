/*
 * Subclasses o_2 with DriverApi.ProfileApi, fixing that type in the superclass.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ProfileApiTypeToken : o_2<DriverApi.ProfileApi>()
