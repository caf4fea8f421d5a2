/*
 * Creates a RetrieveProfileInfoUseCase from three scope.c().d values in argument order:
 * DriverApi.ProfileApi with ProfileInfoProfileApiToken, DriverApi.DeviceTokenApi with
 * ProfileInfoDeviceTokenApiToken, and TrackingService with TypeToken39, whose o_2 type argument is
 * TrackingService.
 */
package app.di

import app.driver2.DriverApi
import app.platform.TrackingService
import app.usecase2.RetrieveProfileInfoUseCase
import eh.j
import gh.d_2
import gh.r_2

class Provider20 : Function1<j, Any> {
    override fun invoke(scope: j): Any = RetrieveProfileInfoUseCase(
        scope.c().d(
            d_2(
                r_2.d(ProfileInfoProfileApiToken().a()),
                DriverApi.ProfileApi::class.java
            ), null
        ),
        scope.c().d(
            d_2(
                r_2.d(ProfileInfoDeviceTokenApiToken().a()),
                DriverApi.DeviceTokenApi::class.java
            ), null
        ),
        scope.c().d(d_2(r_2.d(TypeToken39().a()), TrackingService::class.java), null)
    )
}
