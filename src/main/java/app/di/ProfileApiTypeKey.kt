/*
 * Empty o_2 subclass whose type argument is the nested DriverApi.ProfileApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ProfileApiTypeKey : o_2<DriverApi.ProfileApi>()
