/*
 * Empty subclass of o_2 whose type argument is DeviceInfoProvider.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

class AppPlatformToken : o_2<DeviceInfoProvider>()
