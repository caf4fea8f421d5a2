package app.courier.di

import app.platform.LocationSource
import gh.TypeReference

/**
 * Captures LocationSource as a runtime type for Kodein lookup.
 */
class TypeTokenN2D : TypeReference<LocationSource>()
