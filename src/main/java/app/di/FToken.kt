/*
 * o_2 subclass typed to DriverApi.PasskeyAuthApi that declares nothing further.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

internal class PasskeyAuthApiToken : o_2<DriverApi.PasskeyAuthApi>()
