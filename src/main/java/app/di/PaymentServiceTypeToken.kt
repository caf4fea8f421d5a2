package app.di

import app.platform.LocationSource
import gh.TypeReference

/**
 * Resolves LocationSource. The type argument, not the class name, selects the binding.
 */
class PaymentServiceTypeToken : TypeReference<LocationSource>()
