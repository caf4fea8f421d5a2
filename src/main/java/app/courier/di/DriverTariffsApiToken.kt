/*
 * An empty subclass of o_2, with DriverApi.DriverTariffsApi as its type argument.
 */
package app.courier.di

import app.driver2.DriverApi
import gh.o_2

class DriverTariffsApiToken : o_2<DriverApi.DriverTariffsApi>()
