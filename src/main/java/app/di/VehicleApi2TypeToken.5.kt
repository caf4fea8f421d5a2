/*
 * Captures DriverApi.VehicleApi2 as the type argument of TypeReference.
 */
package app.di

import app.driver2.DriverApi
import typetoken.TypeReference

class VehicleApi2TypeToken : TypeReference<DriverApi.VehicleApi2>()
