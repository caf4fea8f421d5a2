/*
 * Loads the TCP connection configuration from the device configuration endpoint and maps it to a
 * TcpConfiguration. On success it also caches a NetworkSettings built from that result, which
 * callers can read later without suspending through configuration. The cache is written only on
 * success. It stays null until the first successful getTcpConfiguration and keeps its previous
 * value after a failure.
 */
package courier

import app.driver2.DriverApi
import app.tcp2.TcpConfigMapper
import app.datasource.HostDependencies
import app.logging2.Logger2
import app.navigation4.NetworkSettings
import order.repository.BaseRepository
import app.tcp.TcpConfiguration
import kotlinx.coroutines.CoroutineDispatcher

class CourierTcpSettingsRepository(
    dispatcher: CoroutineDispatcher,
    dataProvider: HostDependencies,
) : BaseRepository(dispatcher, dataProvider), DriverApi.NavigationApi {

    private var tcpConfiguration: NetworkSettings? = null

    private fun TcpConfiguration.apply() {
        val ip = this.endpoint.split(":".toRegex()).toTypedArray()[0]
        val port = this.endpoint.split(":".toRegex()).toTypedArray()[1].toInt()
        tcpConfiguration = NetworkSettings(
            ipAddress = NetworkSettings.IpAddress(ip, port),
            reconnectionTimeout = reconnectionTimeoutMs,
            maxReconnectionTimeout = maxReconnectionTimeoutMs,
            maxRetryCount = maxRetryCount,
        )
    }

    override suspend fun getTcpConfiguration(): TcpConfiguration {
        return runCatching {
            val tcpConfigMapper = TcpConfigMapper()

            // The mapping runs inside runCatching, so mapper failures take the same logging and
            // errorMapper path as request failures.
            apiService.getDriverDeviceConfiguration().run {
                tcpConfigMapper.toTcpConfiguration(this)
            }
        }.onSuccess { config ->
            config.apply()
        }.onFailure { e ->
            Logger2.logVerbose("CourierTcpSettingsRepository.getTcpConfiguration error: $e")

            // Logs first and then throws the mapped error, so getOrThrow is reached only on
            // success.
            throw errorMapper.map(e)
        }.getOrThrow()
    }

    /**
     * Returns latest TCP configuration if exists.
     */
    override val configuration: NetworkSettings?
        get() = tcpConfiguration
}
