package app.di

import app.platform.LocationSource
import gh.TypeReference

/**
 * OrderDetailsPresenterFactory resolves its LocationSource through this token, not
 * LocationProviderAltToken.
 */
class LocationProviderToken : TypeReference<LocationSource>()
