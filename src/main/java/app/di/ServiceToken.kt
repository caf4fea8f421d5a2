package app.di

import org.kodein.type.TypeReference
import app.platform.DeviceInfoProvider

/**
 * Captures DeviceInfoProvider as a runtime type for binding and lookup.
 */
class ServiceToken : TypeReference<DeviceInfoProvider>()
