package app.di

import app.platform.LocationSource
import gh.o_2

/**
 * Empty subclass whose only content is its LocationSource type argument.
 */
class LocationProviderTypeKey : o_2<LocationSource>()
