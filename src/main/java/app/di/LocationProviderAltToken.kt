package app.di

import app.platform.LocationProvider
import gh.TypeReference

/**
 * Same LocationProvider argument as LocationProviderToken, which OrderDetailsPresenterFactory uses
 * instead.
 */
class LocationProviderAltToken : TypeReference<LocationProvider>()
