package app.di

import app.platform.LocationProvider
import gh.TypeReference

/**
 * OrderDetailsPresenterFactory resolves its LocationProvider through this token, not
 * LocationProviderAltToken.
 */
class LocationProviderToken : TypeReference<LocationProvider>()
