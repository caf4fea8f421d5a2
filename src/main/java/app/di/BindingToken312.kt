/*
 * Subclassing TypeReference records GetVehicleUseCase2 in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.GetVehicleUseCase2
import gh.TypeReference

class BindingToken312 : TypeReference<GetVehicleUseCase2>()
