package app.di

import app.platform.LocationSource
import gh.o_2

/**
 * Captures app.platform.LocationSource, which is separate from the DriverApi.LocationApi
 * reference.
 */
class LocationProviderTypeReference : o_2<LocationSource>()
