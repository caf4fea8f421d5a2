/*
 * Subclassing keeps GetVehicleUseCase2 as TypeReference's type argument at runtime.
 */
package app.di

import app.usecase2.GetVehicleUseCase2
import types.TypeReference

class TypeBinding29 : TypeReference<GetVehicleUseCase2>() {
}
