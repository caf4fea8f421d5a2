/*
 * Same superclass and argument as ProfileApiTypeToken; only the class name differs.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class ProfileApiTypeToken2 : o_2<DriverApi.ProfileApi>()
