package app.di

import app.platform.LocationProvider
import gh.o_2

/**
 * Captures app.platform.LocationProvider, which is separate from the DriverApi.LocationApi
 * reference.
 */
class LocationProviderTypeReference : o_2<LocationProvider>()
