/*
 * Captures GetVehicleUseCase as the type argument of TypeReference.
 */
package app.di

import app.usecase2.GetVehicleUseCase
import typetoken.TypeReference

class GetVehicleTypeToken : TypeReference<GetVehicleUseCase>()
