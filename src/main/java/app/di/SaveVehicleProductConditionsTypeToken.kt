/*
 * Internal token for SaveVehicleProductConditionsUseCase, used by DeliveryConditionsProvider's
 * lookup.
 */
package app.di

import gh.TypeReference
import vehicle.SaveVehicleProductConditionsUseCase

internal class SaveVehicleProductConditionsTypeToken : TypeReference<SaveVehicleProductConditionsUseCase>()
