/*
 * Subclasses types.TypeReference with DriverApi.VehicleApi2 as its fixed type argument.
 */
package app.di

import app.driver2.DriverApi.VehicleApi2
import types.TypeReference

class VehicleApi2TypeToken  : TypeReference<VehicleApi2>()
