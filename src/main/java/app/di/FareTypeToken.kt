package app.di

import app.di.types.TypeReference
import app.order.usecase.MakeDemoOrderInitialLoadUseCase

/**
 * Keeps MakeDemoOrderInitialLoadUseCase as a superclass type argument so it survives erasure.
 */
class FareTypeToken : TypeReference<MakeDemoOrderInitialLoadUseCase>()
