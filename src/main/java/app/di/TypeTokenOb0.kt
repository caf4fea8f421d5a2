/*
 * Empty TypeReference subclass recording DriverApi.VehicleApi2 as its argument.
 */
package app.di

import app.driver2.DriverApi
import types.TypeReference

class TypeTokenOb0 : TypeReference<DriverApi.VehicleApi2>()
