/*
 * Empty o_2 subclass whose type argument is DriverApi.PasskeyAuthApi.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class PasskeyAuthToken : o_2<DriverApi.PasskeyAuthApi>()
