package app.di

import app.platform.LocationProvider
import gh.o_2

/**
 * Named subclass keeps LocationProvider in its generic superclass at runtime.
 */
class LocationProviderTypeToken : o_2<LocationProvider>()
