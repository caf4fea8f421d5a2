package app.di

import app.platform.LocationSource
import gh.o_2

/**
 * Named subclass keeps LocationSource in its generic superclass at runtime.
 */
class LocationProviderTypeToken : o_2<LocationSource>()
