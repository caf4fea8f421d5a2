/*
 * Subclasses o_2 with DriverApi.ProfileApi, which several providers here look up.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class ProfileApiTypeToken : o_2<DriverApi.ProfileApi>()
