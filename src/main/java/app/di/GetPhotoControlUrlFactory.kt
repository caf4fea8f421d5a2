/*
 * Assembles a new GetPhotoControlUrlUseCase on every invoke from five inputs. The first is the IO
 * dispatcher from AppModule, followed by PasskeyAuthApi, GetBaseUrlUseCase, DeviceInfoProvider and
 * ConfigValueReader. Each of the last four goes through the same chain: a new reference's a() is
 * passed to r_2.d, wrapped with the Java class in d_2, and resolved by scope.c().d with null.
 */
package app.di

import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.urls.ConfigValueReader
import app.urls.GetBaseUrlUseCase
import vehicle.GetPhotoControlUrlUseCase
import eh.j
import gh.d_2
import gh.r_2

class GetPhotoControlUrlFactory : Function1<j, GetPhotoControlUrlUseCase> {

    /**
     * The factory keeps no fields, so every call resolves all four lookups again.
     */
    override fun invoke(scope: j): GetPhotoControlUrlUseCase {
        // The first argument comes from AppModule.getIoDispatcher(scope), not a reference lookup, and
        // must stay first.
        return GetPhotoControlUrlUseCase(
            AppModule.getIoDispatcher(scope),
            scope.c().d(d_2(r_2.d(PhotoControlUrlPasskeyAuthApiReference().a()), DriverApi.PasskeyAuthApi::class.java), null),
            scope.c().d(d_2(r_2.d(PhotoControlUrlBaseUrlReference().a()), GetBaseUrlUseCase::class.java), null),
            scope.c().d(d_2(r_2.d(PhotoControlUrlDeviceInfoReference().a()), DeviceInfoProvider::class.java), null),
            scope.c().d(d_2(r_2.d(PhotoControlUrlConfigValueReference().a()), ConfigValueReader::class.java), null)
        )
    }
}
