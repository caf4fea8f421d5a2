/*
 * Same DeviceInfoProvider type argument as DeviceInfoProviderToken; only the class differs.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.TypeReference

class DeviceInfoProviderAltToken : TypeReference<DeviceInfoProvider>()
