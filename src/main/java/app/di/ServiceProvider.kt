/*
 * Builds a new GetAddVehicleUrlUseCase each time it is invoked with a j scope, supplying all six
 * constructor arguments by name. Each scope lookup wraps a token's a() result with r_2.d, pairs it
 * with a Class object in d_2, and passes null as the second argument of scope.c().d.
 */
package app.di

import app.driver2.DriverApi
import app.urls.ConfigValueReader
import app.urls.GetBaseUrlUseCase
import app.platform.DeviceInfoProvider
import fleets.GetPrivateFleetIdUseCase
import eh.j
import gh.d_2
import gh.r_2
import vehicle.GetAddVehicleUrlUseCase

/**
 * Several parameters receive a type their name does not suggest. authSection gets
 * DriverApi.PasskeyAuthApi, appDataProvider gets a DeviceInfoProvider and
 * getPartnerFleetsProdUrlUseCase gets a ConfigValueReader. When editing, match arguments by their
 * Class objects rather than by parameter names.
 */
class ServiceProvider : (j) -> GetAddVehicleUrlUseCase {
    /**
     * Because the dispatcher is evaluated first, a failure in AppModule.getIoDispatcher stops the
     * call before any scope lookup runs. If a later lookup throws, the values already resolved are
     * dropped and no use case is returned.
     */
    override fun invoke(scope: j): GetAddVehicleUrlUseCase {
        // ioDispatcher alone comes from AppModule.getIoDispatcher(scope); the other five go through
        // token lookups on scope. Named arguments are evaluated top to bottom, so ioDispatcher is
        // resolved before any lookup runs.
        return GetAddVehicleUrlUseCase(
            ioDispatcher = AppModule.getIoDispatcher(
                scope
            ),
            getPrivateFleetIdUseCase = scope.c().d(
                d_2(
                    r_2.d(
                        GetPrivateFleetIdUseCaseTypeToken().a()
                    ),
                    GetPrivateFleetIdUseCase::class.java
                ),
                null
            ),
            authSection = scope.c().d(
                d_2(
                    r_2.d(
                        PasskeyAuthApiTypeToken2().a()
                    ),
                    DriverApi.PasskeyAuthApi::class.java
                ),
                null
            ),
            getBaseUrlUseCase = scope.c().d(
                d_2(
                    r_2.d(
                        GetBaseUrlUseCaseTypeToken().a()
                    ),
                    GetBaseUrlUseCase::class.java
                ),
                null
            ),
            appDataProvider = scope.c().d(
                d_2(
                    r_2.d(
                        DeviceInfoProviderTypeToken2().a()
                    ),
                    DeviceInfoProvider::class.java
                ),
                null
            ),
            getPartnerFleetsProdUrlUseCase = scope.c().d(
                d_2(
                    r_2.d(
                        ConfigValueReaderTypeToken2().a()
                    ),
                    ConfigValueReader::class.java
                ),
                null
            )
        )
    }
}
