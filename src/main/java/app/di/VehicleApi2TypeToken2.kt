/*
 * Subclasses o_2 with DriverApi.VehicleApi2, which VehicleApi2TypeToken binds through
 * types.TypeReference.
 */
package app.di

import app.driver2.DriverApi
import gh.o_2

class VehicleApi2TypeToken2 : o_2<DriverApi.VehicleApi2>()
