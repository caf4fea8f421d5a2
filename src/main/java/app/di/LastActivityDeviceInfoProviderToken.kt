/*
 * Subclasses o_2, fixing its type argument to DeviceInfoProvider.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

class LastActivityDeviceInfoProviderToken : o_2<DeviceInfoProvider>()
