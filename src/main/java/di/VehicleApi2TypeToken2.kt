/*
 * Same superclass and argument as VehicleApi2TypeToken; only the class name differs.
 */
package di

import app.driver2.DriverApi
import gh.o_2

class VehicleApi2TypeToken2 : o_2<DriverApi.VehicleApi2>()
