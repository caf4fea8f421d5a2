package order.repository

import app.tcp2.TcpConfigMapper
import app.datasource.HostDependencies
import app.driver2.DriverApi.TimeSyncApi
import kotlinx.coroutines.CoroutineDispatcher
import logging.Logger
import app.navigation4.NetworkSettings
import app.tcp.TcpConfiguration

class TcpSettingsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider),
    TimeSyncApi {

    /**
     * Stays null until the first successful fetch. A failed fetch keeps the previous value.
     */
    override var configuration: NetworkSettings? = null
        private set

    private fun storeConfiguration(tcpConfiguration: TcpConfiguration) {
        val addressParts = tcpConfiguration.endpoint.split(":")

        configuration = NetworkSettings(
            ipAddress = NetworkSettings.IpAddress(
                ipAddress = addressParts[0],
                port = addressParts[1].toInt(),
            ),
            reconnectionTimeout = tcpConfiguration.reconnectionTimeoutMs,
            maxReconnectionTimeout = tcpConfiguration.maxReconnectionTimeoutMs,
            maxRetryCount = tcpConfiguration.maxRetryCount,
        )
    }

    override suspend fun getTcpConfiguration(): TcpConfiguration {
        // storeConfiguration runs outside runCatching, so its exceptions are neither logged nor
        // mapped.
        return runCatching {
            TcpConfigMapper()
                .toTcpConfiguration(apiService.getDriverDeviceOptions())
        }.onSuccess { storeConfiguration(it) }
            .onFailure { exception ->
                Logger.logVerbose("TcpConfigurationRepository.getTcpConfiguration error: $exception")

                throw errorMapper.map(exception)
            }.getOrThrow()
    }
}
