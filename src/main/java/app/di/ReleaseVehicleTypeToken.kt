/*
 * Captures ReleaseVehicleUseCase as the type argument of TypeReference.
 */
package app.di

import app.usecase2.ReleaseVehicleUseCase
import typetoken.TypeReference

class ReleaseVehicleTypeToken : TypeReference<ReleaseVehicleUseCase>()
