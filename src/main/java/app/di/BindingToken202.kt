package app.di

import app.driver2.DriverApi
import org.kodein.type.TypeReference

/**
 * Captures the nested DriverApi.VehicleApi2 type for exact Kodein matching.
 */
class BindingToken202 : TypeReference<DriverApi.VehicleApi2>()
