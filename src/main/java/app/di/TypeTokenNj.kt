package app.di

import app.usecase2.GetCurrentOrderEtaUseCase
import types.TypeReference

/**
 * Subclassing fixes GetCurrentOrderEtaUseCase as the superclass type argument, so it stays readable
 * at runtime.
 */
class TypeTokenNj : TypeReference<GetCurrentOrderEtaUseCase>()
