package app.di

import app.platform.LocationSource
import typetoken.TypeReference

/**
 * Captures LocationSource as a runtime-readable type argument.
 */
class LocationProviderTypeToken : TypeReference<LocationSource>()
