/*
 * Same type argument as VehicleApi2TypeToken, declared as a separate class.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class VehicleApi2TypeTokenB : o_2<DriverApi.VehicleApi2>()
