package app.di

import app.di.types.TypeReference
import app.order.usecase.DemoOrderInitialLoad

/**
 * Keeps DemoOrderInitialLoad as a superclass type argument so it survives erasure.
 */
class FareTypeToken : TypeReference<DemoOrderInitialLoad>()
