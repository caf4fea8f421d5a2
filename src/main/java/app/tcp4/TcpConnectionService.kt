/*
 * Specializes the base connection manager. Most constructor dependencies go straight to the
 * superclass under its own parameter names, and three are kept here. Each connect or reconnect
 * first runs the base behaviour and then clears the order store. Connection settings come from the
 * time-sync API's configuration. Encryption key refresh is delegated to the configuration update
 * use case.
 */
package app.tcp4

import app.driver2.DriverApi
import app.navigation4.NetworkSettings
import app.platform.BooleanSupplier
import app.platform.DeviceInfoProvider
import app.platform.LocationSource
import app.platform.TrackingService
import app.tcp.core.BaseConnectionManager
import app.tcp.core.SocketReader
import app.tcp.core.SocketWriter
import app.usecase2.GetCarrierUseCase
import app.usecase2.UpdateTcpConfigurationUseCase
import driver.data.DriverDataSource
import kotlinx.coroutines.CoroutineDispatcher

class TcpConnectionService(
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    trackingService: TrackingService,
    driverDataSource: DriverDataSource,
    getCarrierUseCase: GetCarrierUseCase,
    locationProvider: LocationSource,
    socketWriter: SocketWriter,
    socketReader: SocketReader,
    deviceTokenApi: DriverApi.DeviceTokenApi,
    booleanSupplier: BooleanSupplier,
    deviceInfoProvider: DeviceInfoProvider,
    private val orderStoreApi: DriverApi.OrderStoreApi,
    private val timeSyncApi: DriverApi.TimeSyncApi,
    private val updateTcpConfigurationUseCase: UpdateTcpConfigurationUseCase,
) : BaseConnectionManager(
    mainDispatcher = mainDispatcher,
    ioDispatcher = ioDispatcher,
    analyticsSection = trackingService,
    remoteTcpDataProvider = driverDataSource,
    getCarrierUseCase = getCarrierUseCase,
    locationProvider = locationProvider,
    socketWriter = socketWriter,
    socketReader = socketReader,
    firebaseAnalyticsSection = deviceTokenApi,
    networkAvailabilityManager = booleanSupplier,
    appDataProvider = deviceInfoProvider
) {

    /**
     * The orders are cleared only after the base reconnect call returns, and the same order holds
     * for connect.
     */
    override fun reconnect() {
        super.reconnect()
        resetOrders()
    }

    override fun connect() {
        super.connect()
        resetOrders()
    }

    private fun resetOrders() {
        orderStoreApi.clearOrders()
    }

    /**
     * Returns whatever configuration timeSyncApi currently holds, which may be null as the return
     * type allows.
     */
    override fun loadConnectionConfig(): NetworkSettings? {
        return timeSyncApi.configuration
    }

    /**
     * Suspends until the use case's execute completes, and its result is not inspected here.
     */
    override suspend fun refreshEncryptionKeys() {
        updateTcpConfigurationUseCase.execute()
    }
}
