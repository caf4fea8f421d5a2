package app.di

import app.util.DevicePlatform
import org.kodein.type.TypeReference

/**
 * Captures DevicePlatform as a runtime type for binding and lookup.
 */
class CoroutineScopeToken : TypeReference<DevicePlatform>()
