/*
 * Bodyless o_2 subclass declaring app.platform.DeviceInfoProvider as its argument.
 */
package app.di

import app.platform.DeviceInfoProvider
import gh.o_2

class DeviceInfoProviderTypeToken : o_2<DeviceInfoProvider>()
