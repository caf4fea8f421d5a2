package app.courier.di

import app.platform.LocationProvider
import types.TypeReference

/**
 * Subclass captures LocationProvider as its generic supertype for type keys.
 */
internal class LocationProviderToken : TypeReference<LocationProvider>()
