/*
 * Internal second token with the same DriverApi.VehicleApi2 argument as VehicleApi2TypeToken.
 */
package app.di

import app.driver2.DriverApi
import gh.TypeReference

internal class VehicleApi2TypeToken2 : TypeReference<DriverApi.VehicleApi2>()
