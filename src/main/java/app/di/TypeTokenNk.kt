/*
 * Empty subclass recording GetEditVehicleUrlUseCase as TypeReference's type argument.
 */
package app.di

import types.TypeReference
import vehicle.GetEditVehicleUrlUseCase

class TypeTokenNk : TypeReference<GetEditVehicleUrlUseCase>()
