/*
 * Builds a new DeviceRegistrationService from two values returned by provider.c().d, one for the
 * DeviceRegistrationApi class and then one for TokenProvider, in constructor order.
 */
package app.di

import app.device.DeviceRegistrationService
import app.driver2.DriverApi
import app.driver2.TokenProvider
import eh.j
import gh.d_2
import gh.r_2
import kotlin.jvm.internal.Lambda

class ProvideDeviceRegistrationService : Lambda<DeviceRegistrationService>(1), Function1<j, DeviceRegistrationService> {
    override fun invoke(provider: j): DeviceRegistrationService {
        // The two calls run in argument order, so if the first one throws, the TokenProvider call
        // never happens.
        return DeviceRegistrationService(
            provider.c().d(
                d_2(
                    r_2.d(DeviceRegistrationApiTypeToken().a()),
                    DriverApi.DeviceRegistrationApi::class.java,
                ),
                null
            ),
            provider.c().d(
                d_2(
                    r_2.d(DeviceRegistrationTokenProviderToken().a()),
                    TokenProvider::class.java,
                ),
                null
            ),
        )
    }
}
