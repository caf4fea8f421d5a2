/*
 * Subclasses o_2 with DriverApi.VehicleApi2, keeping that type argument past erasure.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class VehicleApi2TypeToken : o_2<DriverApi.VehicleApi2>()
