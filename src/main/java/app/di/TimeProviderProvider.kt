package app.di

import app.platform.TimeProvider
import gh.TypeReference

/**
 * Captures TimeProvider, the same type as TimeProviderDependencyProvider.
 */
class TimeProviderProvider : TypeReference<TimeProvider>()
