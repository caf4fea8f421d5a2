package app.di

import org.kodein.type.TypeReference
import usecases.LoginFailureAnalytics

/**
 * Resolves LoginFailureAnalytics. The type argument alone decides the binding.
 */
class LocationTypeToken2 : TypeReference<LoginFailureAnalytics>()
