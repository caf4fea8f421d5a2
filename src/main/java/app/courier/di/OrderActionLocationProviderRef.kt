package app.courier.di

import app.di.type.TypeReference
import app.platform.LocationSource

/**
 * LocationSource token for the order action binding.
 */
class OrderActionLocationProviderRef : TypeReference<LocationSource>()
