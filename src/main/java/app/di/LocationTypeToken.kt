/*
 * Type key capturing VehicleProductConditionsUseCase for binding lookup by type.
 */
package app.di

import gh.TypeReference
import vehicle.VehicleProductConditionsUseCase

class LocationTypeToken : TypeReference<VehicleProductConditionsUseCase>()
