package app.di

import app.usecase2.DeactivateManualGeoUseCase
import org.kodein.type.TypeReference

/**
 * superType yields DeactivateManualGeoUseCase as the lookup key.
 */
class DeactivateManualGeoTypeToken : TypeReference<DeactivateManualGeoUseCase>()
