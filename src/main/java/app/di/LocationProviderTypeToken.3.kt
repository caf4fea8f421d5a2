package app.di

import app.platform.LocationProvider
import typetoken.TypeReference

/**
 * Captures LocationProvider as a runtime-readable type argument.
 */
class LocationProviderTypeToken : TypeReference<LocationProvider>()
