package app.di

import app.platform.LocationSource
import gh.o_2

/**
 * Fixes LocationSource as the superclass type argument, retained at runtime.
 */
class LocationProviderTypeToken : o_2<LocationSource>()
