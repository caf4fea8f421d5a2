/*
 * Fixes SaveVehicleProductConditionsUseCase as the type argument of this o_2 subclass.
 */
package app.di

import gh.o_2
import vehicle.SaveVehicleProductConditionsUseCase

class ProviderTokenA0 : o_2<SaveVehicleProductConditionsUseCase>()
