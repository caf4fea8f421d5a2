/*
 * Its own subclass of o_2, with DriverApi.ProfileApi as type argument.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class GetCityNameProfileApiToken : o_2<DriverApi.ProfileApi>()
