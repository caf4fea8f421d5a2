package app.di

import app.platform.LocationSource
import gh.TypeReference

/**
 * Same LocationSource argument as LocationProviderToken, which OrderDetailsPresenterFactory uses
 * instead.
 */
class LocationProviderAltToken : TypeReference<LocationSource>()
