package app.di

import app.usecase2.CurrentOrderEtaUseCase
import types.TypeReference

/**
 * Subclassing records CurrentOrderEtaUseCase in the superclass signature, which erasure would
 * drop.
 */
class ServiceTypeToken56 : TypeReference<CurrentOrderEtaUseCase>()
