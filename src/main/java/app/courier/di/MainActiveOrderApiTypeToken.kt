/*
 * An empty subclass of o_2, with DriverTariffsApi as its type argument.
 */
package app.courier.di

import app.driver2.DriverApi.DriverTariffsApi
import gh.o_2

class MainActiveOrderApiTypeToken : o_2<DriverTariffsApi>()
