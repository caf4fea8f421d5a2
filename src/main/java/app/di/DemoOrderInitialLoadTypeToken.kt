package app.di

import app.order.usecase.MakeDemoOrderInitialLoadUseCase
import types.TypeReference

/**
 * Subclass keeps MakeDemoOrderInitialLoadUseCase as a type argument that survives erasure.
 */
class DemoOrderInitialLoadTypeToken  : TypeReference<MakeDemoOrderInitialLoadUseCase>()
