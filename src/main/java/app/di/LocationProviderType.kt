package app.di

import app.platform.LocationSource
import gh.o_2

/**
 * Empty subclass carrying only the LocationSource type argument.
 */
class LocationProviderType : o_2<LocationSource>()
