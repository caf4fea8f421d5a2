package app.di

import app.usecase2.HasActiveOrderUseCase
import org.kodein.type.TypeReference

/**
 * Captures HasActiveOrderUseCase, and is used directly by ChangeGeoManuallyProvider.
 */
class HasActiveOrderTypeToken : TypeReference<HasActiveOrderUseCase>()
