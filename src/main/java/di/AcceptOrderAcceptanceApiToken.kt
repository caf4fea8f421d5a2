/*
 * Its own subclass of o_2, with DriverApi.OrderAcceptanceApi as type argument.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class AcceptOrderAcceptanceApiToken : o_2<DriverApi.OrderAcceptanceApi>()
