/*
 * o_2 subclass with DriverApi.PasskeyAuthApi fixed as generic argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class PasskeyAuthApiTypeToken : o_2<DriverApi.PasskeyAuthApi>()
