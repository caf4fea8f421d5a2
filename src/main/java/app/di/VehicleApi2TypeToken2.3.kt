/*
 * Same VehicleApi2 type argument as VehicleApi2TypeToken.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class VehicleApi2TypeToken2 : TypeReference<DriverApi.VehicleApi2>()
