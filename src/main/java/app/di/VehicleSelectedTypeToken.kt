package app.di

import app.usecase2.VehicleSelectedUseCase
import org.kodein.type.TypeReference

/**
 * Internal token keying lookups by VehicleSelectedUseCase.
 */
internal class VehicleSelectedTypeToken : TypeReference<VehicleSelectedUseCase>()
