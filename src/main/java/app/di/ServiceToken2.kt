package app.di

import org.kodein.type.TypeReference
import app.platform.DeviceInfoProvider

/**
 * Same type as ServiceToken; either resolves the DeviceInfoProvider binding.
 */
class ServiceToken2 : TypeReference<DeviceInfoProvider>()
