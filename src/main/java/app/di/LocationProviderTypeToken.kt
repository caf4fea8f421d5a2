package app.di

import app.platform.LocationSource
import typetokens.TypeCapture

/**
 * Captures LocationSource. MockLocationInterceptorProvider resolves its location source with it.
 */
internal class LocationProviderTypeToken : TypeCapture<LocationSource>()
