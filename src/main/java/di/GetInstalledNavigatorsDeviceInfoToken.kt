/*
 * Its own subclass of o_2, with DeviceInfoProvider as type argument.
 */
package di

import app.platform.DeviceInfoProvider
import gh.o_2

class GetInstalledNavigatorsDeviceInfoToken : o_2<DeviceInfoProvider>()
