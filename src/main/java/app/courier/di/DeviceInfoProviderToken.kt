/*
 * Captures DeviceInfoProvider as a type argument; CourierModule2 resolves TcpSession's device info
 * through it.
 */
package app.courier.di

import app.platform.DeviceInfoProvider
import types.TypeReference

internal class DeviceInfoProviderToken : TypeReference<DeviceInfoProvider>()
