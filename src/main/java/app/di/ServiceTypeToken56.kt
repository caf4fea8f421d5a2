package app.di

import app.usecase2.GetCurrentOrderEtaUseCase
import types.TypeReference

/**
 * Subclassing records GetCurrentOrderEtaUseCase in the superclass signature, which erasure would
 * drop.
 */
class ServiceTypeToken56 : TypeReference<GetCurrentOrderEtaUseCase>()
