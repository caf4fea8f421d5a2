package app.tcp2

import app.tcp.TcpConfiguration
import ua.com.evrivel.uklondriver.data.rest.dto.EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto

/**
 * Turns the gateway's device options into the TCP configuration. The endpoint ("host:port") is
 * taken as the server sends it; absent timings fall back to the connection manager's defaults.
 */
class TcpConfigMapper {
    fun toTcpConfiguration(options: EvrivelDriverGatewayDtoConfigurationDriverDeviceOptionsDto) =
        TcpConfiguration(
            endpoint = options.endpoint.orEmpty(),
            secret = options.secret.orEmpty(),
            encryptionKey = TcpConfiguration.EncryptionKey(
                key = options.encryptionKey?.key.orEmpty(),
                iv = options.encryptionKey?.iv.orEmpty(),
                expiresIn = options.encryptionKey?.expiresIn ?: 0,
            ),
            reconnectionTimeoutMs = options.delayMs?.toLong() ?: 200L,
            maxReconnectionTimeoutMs = options.maxDelayMs?.toLong() ?: 60000L,
            maxRetryCount = options.maxRetryCount ?: options.maxRetriesCount ?: 10,
        )
}
