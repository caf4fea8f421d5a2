/*
 * Token fixing GetVehicleUseCase2 as the argument of its TypeReference superclass.
 */
package di

import types.TypeReference
import app.usecase2.GetVehicleUseCase2

class GetVehicleUseCase2Token : TypeReference<GetVehicleUseCase2>()
