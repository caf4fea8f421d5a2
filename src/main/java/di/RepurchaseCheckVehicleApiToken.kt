/*
 * Distinct from VehicleSelectedVehicleApiToken, though both extend o_2<DriverApi.VehicleApi2>.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class RepurchaseCheckVehicleApiToken : o_2<DriverApi.VehicleApi2>()
