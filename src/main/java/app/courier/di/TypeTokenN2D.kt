package app.courier.di

import app.platform.LocationProvider
import gh.TypeReference

/**
 * Captures LocationProvider as a runtime type for Kodein lookup.
 */
class TypeTokenN2D : TypeReference<LocationProvider>()
