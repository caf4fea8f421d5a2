/*
 * Assembles a TcpConnectionService from two values AppModule returns for this scope and twelve
 * container lookups, covering tracking, driver data, carrier lookup, location, socket writing and
 * reading, three DriverApi interfaces, a boolean supplier, TCP configuration updates and device
 * info. Each lookup builds a TypeKey from a token's type() passed through TypeReferences.typeOf
 * plus the matching class literal, then calls instance. All dependencies are resolved before the
 * constructor runs, so an exception from any lookup propagates and no service is built.
 */
package app.di

import app.driver2.DriverApi
import app.platform.BooleanSupplier
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TrackingService
import app.tcp4.TcpConnectionService
import app.tcp.core.SocketReader
import app.tcp.core.SocketWriter
import app.usecase2.GetCarrierUseCase
import app.usecase2.UpdateTcpConfigurationUseCase
import driver.data.DriverDataSource
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences

internal class ServicesProvider : Function1<ProviderScope, TcpConnectionService> {
    override fun invoke(scope: ProviderScope): TcpConnectionService {
        // Both dispatcher values come from AppModule helpers taking this scope, not from keyed
        // lookups.
        val mainDispatcher = AppModule.getMainDispatcher(scope)
        val ioDispatcher = AppModule.getIoDispatcher(scope)
        val trackingServiceKey = TypeKey(TypeReferences.typeOf(TrackingServiceToken().type()), TrackingService::class.java)
        val trackingService = scope.di().instance(trackingServiceKey, null)
        val driverDataSourceKey = TypeKey(TypeReferences.typeOf(DriverDataSourceToken().type()), DriverDataSource::class.java)
        val driverDataSource = scope.di().instance(driverDataSourceKey, null)
        val getCarrierUseCaseKey = TypeKey(TypeReferences.typeOf(GetCarrierUseCaseToken().type()), GetCarrierUseCase::class.java)
        val getCarrierUseCase = scope.di().instance(getCarrierUseCaseKey, null)
        val locationProviderKey = TypeKey(TypeReferences.typeOf(LocationProviderToken().type()), LocationSource::class.java)
        val locationProvider = scope.di().instance(locationProviderKey, null)
        val socketWriterKey = TypeKey(TypeReferences.typeOf(SocketWriterToken().type()), SocketWriter::class.java)
        val socketWriter = scope.di().instance(socketWriterKey, null)
        // The SocketReader key is built from ClientTypeToken, whose captured type is SocketReader,
        // matching the class literal beside it.
        val socketReaderKey = TypeKey(TypeReferences.typeOf(ClientTypeToken().type()), SocketReader::class.java)
        val socketReader = scope.di().instance(socketReaderKey, null)
        // DeviceTokenApi, TimeSyncApi and OrderStoreApi are nested DriverApi interfaces, each
        // resolved with its own token and class literal.
        val deviceTokenApiKey = TypeKey(TypeReferences.typeOf(DeviceTokenApiTypeToken().type()), DriverApi.DeviceTokenApi::class.java)
        val deviceTokenApi = scope.di().instance(deviceTokenApiKey, null)
        val timeSyncApiKey = TypeKey(TypeReferences.typeOf(TimeSyncApiTypeToken().type()), DriverApi.TimeSyncApi::class.java)
        val timeSyncApi = scope.di().instance(timeSyncApiKey, null)
        val booleanSupplierKey = TypeKey(TypeReferences.typeOf(BooleanSupplierTypeToken().type()), BooleanSupplier::class.java)
        val booleanSupplier = scope.di().instance(booleanSupplierKey, null)
        // Every lookup below passes null as the second argument.
        val orderStoreApiKey = TypeKey(TypeReferences.typeOf(OrderStoreApiTypeToken().type()), DriverApi.OrderStoreApi::class.java)
        val orderStoreApi = scope.di().instance(orderStoreApiKey, null)
        val updateTcpConfigurationUseCaseKey = TypeKey(TypeReferences.typeOf(UpdateTcpConfigurationUseCaseToken().type()), UpdateTcpConfigurationUseCase::class.java)
        val updateTcpConfigurationUseCase = scope.di().instance(updateTcpConfigurationUseCaseKey, null)
        val deviceInfoProviderKey = TypeKey(TypeReferences.typeOf(DeviceInfoProviderToken().type()), DeviceInfoProvider::class.java)
        val deviceInfoProvider = scope.di().instance(deviceInfoProviderKey, null)
        // Arguments are named, so their order here may differ from the resolution order without
        // effect; for example timeSyncApi is resolved before orderStoreApi yet passed after it.
        return TcpConnectionService(
            mainDispatcher = mainDispatcher,
            ioDispatcher = ioDispatcher,
            trackingService = trackingService,
            driverDataSource = driverDataSource,
            getCarrierUseCase = getCarrierUseCase,
            locationProvider = locationProvider,
            socketWriter = socketWriter,
            socketReader = socketReader,
            deviceTokenApi = deviceTokenApi,
            booleanSupplier = booleanSupplier,
            deviceInfoProvider = deviceInfoProvider,
            orderStoreApi = orderStoreApi,
            timeSyncApi = timeSyncApi,
            updateTcpConfigurationUseCase = updateTcpConfigurationUseCase
        )
    }
}
