/*
 * o_2 subclass for DeviceInfoProvider; PlatformDeviceInfoProviderAltToken has the same type
 * argument.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

internal class PlatformDeviceInfoProviderToken : o_2<DeviceInfoProvider>()
