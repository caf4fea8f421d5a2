package app.di

import app.order.usecase.DemoOrderInitialLoad
import types.TypeReference

/**
 * Subclass keeps DemoOrderInitialLoad as a type argument that survives erasure.
 */
class DemoOrderInitialLoadTypeToken  : TypeReference<DemoOrderInitialLoad>()
