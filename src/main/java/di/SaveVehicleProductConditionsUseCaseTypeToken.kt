/*
 * Subclasses o_2 with SaveVehicleProductConditionsUseCase, the type its provider builds.
 */
package di

import gh.o_2
import vehicle.SaveVehicleProductConditionsUseCase

class SaveVehicleProductConditionsUseCaseTypeToken : o_2<SaveVehicleProductConditionsUseCase>()
