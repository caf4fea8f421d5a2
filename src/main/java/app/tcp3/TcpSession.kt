/*
 * Specialises the base TCP connection manager by filling in two hooks: where the connection
 * settings come from and how key refresh is done. Every constructor dependency except the last two
 * goes to the base class unchanged. Those last two are kept as fields and back the two overrides.
 */
package app.tcp3

import app.courier.usecase.UpdateCourierTcpConfigurationUseCase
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
import driver.data.DriverDataSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Обёртка [BaseConnectionManager] — настройки соединения из секции настроек TCP, обновление конфигурации TCP через use case.
 */
class TcpSession(
    mainDispatcher: CoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher,
    evrivelAnalyticsSection: TrackingService,
    remoteTcpDataProvider: DriverDataSource,
    getCarrierUseCase: GetCarrierUseCase,
    locationProvider: LocationSource,
    socketWriter: SocketWriter,
    socketReader: SocketReader,
    firebaseAnalyticsSection: DriverApi.DeviceTokenApi,
    networkAvailabilityManager: BooleanSupplier,
    appDataProvider: DeviceInfoProvider,
    private val tcpSettingsSection: DriverApi.NavigationApi,
    private val updateTcpConfigurationUseCase: UpdateCourierTcpConfigurationUseCase,
) : BaseConnectionManager(
    mainDispatcher,
    ioDispatcher,
    evrivelAnalyticsSection,
    remoteTcpDataProvider,
    getCarrierUseCase,
    locationProvider,
    socketWriter,
    socketReader,
    firebaseAnalyticsSection,
    networkAvailabilityManager,
    appDataProvider,
) {

    /**
     * No caching here: each call reads the navigation API's configuration again, and a null value
     * is returned as is.
     */
    override fun loadConnectionConfig(): NetworkSettings? = tcpSettingsSection.configuration

    /**
     * Refreshing keys means running the courier TCP configuration use case. This override does no
     * work of its own, so it returns when execute returns, and any exception from execute reaches
     * the caller.
     */
    override suspend fun refreshEncryptionKeys() {
        updateTcpConfigurationUseCase.execute()
    }
}
