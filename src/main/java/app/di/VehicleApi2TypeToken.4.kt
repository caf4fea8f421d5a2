/*
 * Fixes DriverApi.VehicleApi2 as the o_2 generic type argument.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class VehicleApi2TypeToken : o_2<DriverApi.VehicleApi2>()
