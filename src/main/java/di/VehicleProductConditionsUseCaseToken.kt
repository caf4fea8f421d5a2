/*
 * Token whose generic supertype carries VehicleProductConditionsUseCase as its argument.
 */
package di

import types.TypeReference
import vehicle.VehicleProductConditionsUseCase

class VehicleProductConditionsUseCaseToken : TypeReference<VehicleProductConditionsUseCase>()
