package app.di

import app.platform.TimeProvider
import org.kodein.type.TypeReference

/**
 * Resolves TimeProvider. The type argument alone decides the binding.
 */
class OrderHistoryTypeToken : TypeReference<TimeProvider>()
