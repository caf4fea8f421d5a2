/*
 * Second of four o_2 subclasses parameterised by ProfileApi; only the class differs.
 */
package app.di

import app.driver2.DriverApi.ProfileApi
import gh.o_2

class SecondProfileApiToken : o_2<ProfileApi>()
