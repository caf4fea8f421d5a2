package app.courier.di

import app.platform.LocationSource
import types.TypeReference

/**
 * Subclass captures LocationSource as its generic supertype for type keys.
 */
internal class LocationProviderToken : TypeReference<LocationSource>()
