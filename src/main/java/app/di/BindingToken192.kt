package app.di

import app.usecase2.DriverDisabilityTypeUseCase
import org.kodein.type.TypeReference

/**
 * Reified reference to DriverDisabilityTypeUseCase for Kodein type-keyed lookups.
 */
class BindingToken192 : TypeReference<DriverDisabilityTypeUseCase>()
