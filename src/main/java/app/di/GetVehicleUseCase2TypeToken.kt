/*
 * Subclasses types.TypeReference with GetVehicleUseCase2 as its fixed type argument.
 */
package app.di

import app.usecase2.GetVehicleUseCase2
import types.TypeReference

class GetVehicleUseCase2TypeToken  : TypeReference<GetVehicleUseCase2>()
