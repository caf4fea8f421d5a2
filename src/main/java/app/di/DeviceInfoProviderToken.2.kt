package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

// Token for resolving: app.platform.DeviceInfoProvider
class DeviceInfoProviderToken : o_2<DeviceInfoProvider>()
