package app.di

import gh.TypeReference

/**
 * Captures CurrentOrderDeliveryPresenter as a runtime type for binding and lookup.
 */
class ProviderToken2 : TypeReference<CurrentOrderDeliveryPresenter>()
