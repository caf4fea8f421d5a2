package app.di

import app.platform.LocationProvider
import gh.TypeReference

/**
 * Resolves LocationProvider. The type argument, not the class name, selects the binding.
 */
class PaymentServiceTypeToken : TypeReference<LocationProvider>()
