/*
 * Assembles a GetEditVehicleUrlUseCase from five inputs. The first is an IO dispatcher taken
 * straight from AppModule rather than from the container. The other four are container lookups for
 * the passkey auth API, the base URL use case, the device info provider and the config value
 * reader. Each lookup pairs a type token's type with the matching class in a TypeKey.
 */
package app.di

import app.driver2.DriverApi
import app.platform.DeviceInfoProvider
import app.urls.ConfigValueReader
import app.urls.GetBaseUrlUseCase
import provider.ProviderScope
import types.TypeKey
import types.TypeReferences
import kotlin.jvm.internal.Lambda
import vehicle.GetEditVehicleUrlUseCase

class ServiceProvider03 : Lambda<GetEditVehicleUrlUseCase>(1), Function1<ProviderScope, GetEditVehicleUrlUseCase> {
    override fun invoke(scope: ProviderScope): GetEditVehicleUrlUseCase {
        // On each call, arguments are evaluated left to right, so the dispatcher is fetched before
        // any container lookup. Their order must follow the constructor's parameter order.
        return GetEditVehicleUrlUseCase(
            AppModule.getIoDispatcher(scope),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        PasskeyAuthApiTypeToken().type()
                    ),
                    DriverApi.PasskeyAuthApi::class.java,
                ), null,
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        GetBaseUrlUseCaseTypeToken().type()
                    ),
                    GetBaseUrlUseCase::class.java,
                ), null,
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        DeviceInfoProviderTypeToken().type()
                    ),
                    DeviceInfoProvider::class.java,
                ), null,
            ),
            scope.container().get(
                TypeKey(
                    TypeReferences.of(
                        ConfigValueReaderTypeToken().type()
                    ),
                    ConfigValueReader::class.java,
                ), null,
            ),
        )
    }
}
