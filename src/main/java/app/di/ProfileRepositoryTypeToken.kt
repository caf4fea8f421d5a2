package app.di

import app.platform.DeviceInfoProvider
import org.kodein.type.TypeReference

/**
 * Resolves DeviceInfoProvider. The type argument alone decides the binding.
 */
class ProfileRepositoryTypeToken : TypeReference<DeviceInfoProvider>()
