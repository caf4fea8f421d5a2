/*
 * Records AvailableVehiclesUseCase as the concrete type argument of its TypeReference superclass.
 */
package di

import types.TypeReference
import app.usecase2.AvailableVehiclesUseCase

class AvailableVehiclesUseCaseToken : TypeReference<AvailableVehiclesUseCase>()
