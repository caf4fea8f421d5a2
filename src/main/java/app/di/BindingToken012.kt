/*
 * Subclassing TypeReference records VehicleProductConditionsUseCase in this class's generic
 * superclass signature.
 */
package app.di

import gh.TypeReference
import vehicle.VehicleProductConditionsUseCase

class BindingToken012 : TypeReference<VehicleProductConditionsUseCase>()
