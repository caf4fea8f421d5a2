/*
 * Internal type token whose TypeReference argument is GetVehicleUseCase2.
 */
package app.di

import app.usecase2.GetVehicleUseCase2
import gh.TypeReference

internal class GetVehicleTypeToken : TypeReference<GetVehicleUseCase2>()
