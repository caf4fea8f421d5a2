/*
 * Subclassing TypeReference records VehicleSelectedUseCase in this class's generic superclass
 * signature.
 */
package app.di

import app.usecase2.VehicleSelectedUseCase
import gh.TypeReference

class BindingToken392 : TypeReference<VehicleSelectedUseCase>()
