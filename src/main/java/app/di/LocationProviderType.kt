package app.di

import app.platform.LocationProvider
import gh.o_2

/**
 * Empty subclass carrying only the LocationProvider type argument.
 */
class LocationProviderType : o_2<LocationProvider>()
