/*
 * A second o_2 subclass for DeviceInfoProvider; QuadProvider passes this one.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

internal class PlatformDeviceInfoProviderAltToken : o_2<DeviceInfoProvider>()
