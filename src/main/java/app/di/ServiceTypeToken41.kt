/*
 * Subclassing records DriverApi.VehicleApi2, the same type as ServiceTypeToken05 and
 * ServiceTypeToken47.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class ServiceTypeToken41 : TypeReference<DriverApi.VehicleApi2>()
