package app.di

import app.platform.LocationProvider
import gh.o_2

/**
 * Empty subclass whose only content is its LocationProvider type argument.
 */
class LocationProviderTypeKey : o_2<LocationProvider>()
