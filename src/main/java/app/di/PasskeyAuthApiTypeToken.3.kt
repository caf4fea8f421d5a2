/*
 * Subclasses o_2 with DriverApi.PasskeyAuthApi, keeping the argument past erasure.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class PasskeyAuthApiTypeToken : o_2<DriverApi.PasskeyAuthApi>()
