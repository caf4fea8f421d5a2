/*
 * Same DeviceInfoProvider type argument as DeviceInfoProviderToken; only the class differs.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

class SecondDeviceInfoProviderToken : o_2<DeviceInfoProvider>()
