package app.di

import app.di.types.TypeReference
import app.platform.LocationProvider

/**
 * Keeps LocationProvider as a superclass type argument so it survives erasure.
 */
class CancelReasonTypeToken3 : TypeReference<LocationProvider>()
