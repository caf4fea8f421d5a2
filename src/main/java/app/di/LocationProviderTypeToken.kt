package app.di

import app.platform.LocationProvider
import typetokens.TypeCapture

/**
 * Captures LocationProvider. MockLocationInterceptorProvider resolves its location source with it.
 */
internal class LocationProviderTypeToken : TypeCapture<LocationProvider>()
