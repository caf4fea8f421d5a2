/*
 * Captures GetVehicleByIdUseCase in an internal TypeReference subclass for lookups.
 */
package app.di

import app.usecase2.GetVehicleByIdUseCase
import gh.TypeReference

internal class GetVehicleByIdTypeToken : TypeReference<GetVehicleByIdUseCase>()
