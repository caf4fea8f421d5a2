/*
 * Its own subclass of o_2, with DriverApi.PasskeyAuthApi as type argument.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class LoginPasskeyAuthApiToken : o_2<DriverApi.PasskeyAuthApi>()
