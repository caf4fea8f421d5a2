package di

import types.TypeReference
import app.usecase.commissionprograms.GetActiveValtaVanUseCase

/**
 * Captures GetActiveValtaVanUseCase as a generic supertype that survives erasure.
 */
class GetActiveValtaVanUseCaseToken : TypeReference<GetActiveValtaVanUseCase>()
