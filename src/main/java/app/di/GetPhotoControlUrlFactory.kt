package app.di

import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.urls.ConfigValueReader
import app.urls.GetBaseUrlUseCase
import vehicle.GetPhotoControlUrlUseCase
import eh.j
import gh.d_2
import gh.r_2

/**
 * Five positional constructor arguments. The four lookups follow in PasskeyAuthApi, base URL,
 * device info, config order.
 */
class GetPhotoControlUrlFactory : Function1<j, GetPhotoControlUrlUseCase> {

    override fun invoke(p1: j): GetPhotoControlUrlUseCase {
        // The first argument comes from AppModule.getIoDispatcher(p1), not a reference lookup, and
        // must stay first.
        return GetPhotoControlUrlUseCase(
            AppModule.getIoDispatcher(p1),
            p1.c().d(d_2(r_2.d(PhotoControlUrlPasskeyAuthApiReference().a()), DriverApi.PasskeyAuthApi::class.java), null),
            p1.c().d(d_2(r_2.d(PhotoControlUrlBaseUrlReference().a()), GetBaseUrlUseCase::class.java), null),
            p1.c().d(d_2(r_2.d(PhotoControlUrlDeviceInfoReference().a()), DeviceInfoProvider::class.java), null),
            p1.c().d(d_2(r_2.d(PhotoControlUrlConfigValueReference().a()), ConfigValueReader::class.java), null)
        )
    }
}
