/*
 * Subclass of o_2 over DriverApi.DriverStateApi2, unlike DriverStateApiType's argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class DriverStateApiTypeToken : o_2<DriverApi.DriverStateApi2>()
