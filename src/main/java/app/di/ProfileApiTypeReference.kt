/*
 * Declares an empty o_2 subclass bound to the DriverApi.ProfileApi type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class ProfileApiTypeReference : o_2<DriverApi.ProfileApi>()
