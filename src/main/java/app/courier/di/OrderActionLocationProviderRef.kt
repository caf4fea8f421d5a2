package app.courier.di

import app.di.type.TypeReference
import app.platform.LocationProvider

/**
 * LocationProvider token for the order action binding.
 */
class OrderActionLocationProviderRef : TypeReference<LocationProvider>()
