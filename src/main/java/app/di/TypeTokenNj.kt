package app.di

import app.usecase2.CurrentOrderEtaUseCase
import types.TypeReference

/**
 * Subclassing fixes CurrentOrderEtaUseCase as the superclass type argument, so it stays readable
 * at runtime.
 */
class TypeTokenNj : TypeReference<CurrentOrderEtaUseCase>()
