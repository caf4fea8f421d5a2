package app.di

import app.di.types.TypeReference
import app.platform.LocationSource

/**
 * Keeps LocationSource as a superclass type argument so it survives erasure.
 */
class CancelReasonTypeToken3 : TypeReference<LocationSource>()
