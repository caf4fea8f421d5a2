/*
 * Subclasses o_2 with DriverApi.PasskeyAuthApi fixed as its type argument.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class PasskeyAuthApiTypeToken : o_2<DriverApi.PasskeyAuthApi>()
