package app.di

import app.platform.LocationProvider
import gh.o_2

/**
 * Fixes LocationProvider as the superclass type argument, retained at runtime.
 */
class LocationProviderTypeToken : o_2<LocationProvider>()
