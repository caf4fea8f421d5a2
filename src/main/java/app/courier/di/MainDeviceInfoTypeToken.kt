/*
 * An empty subclass of o_2, with DeviceInfoProvider as its type argument.
 */
package app.courier.di

import app.platform.DeviceInfoProvider
import gh.o_2

class MainDeviceInfoTypeToken : o_2<DeviceInfoProvider>()
