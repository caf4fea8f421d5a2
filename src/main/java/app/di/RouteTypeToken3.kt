/*
 * Holds IsVehicleProductConditionsChangedUseCase as a superclass type argument so erasure cannot
 * drop it.
 */
package app.di

import app.di.types.TypeReference
import vehicle.IsVehicleProductConditionsChangedUseCase

class RouteTypeToken3 : TypeReference<IsVehicleProductConditionsChangedUseCase>()
