package app.usecase2

import app.tcp.TcpConfiguration
import app.util.DevicePlatform

class TcpConfigurationSender(
    private val platform: DevicePlatform
) {
    private fun applyTcpParams(key: TcpConfiguration.EncryptionKey) {
        platform.logEvent(key.key, key.iv, key.expiresIn)
    }

    fun configure(tcpConfiguration: TcpConfiguration) {
        // The key parameters go to the platform before the secret does.
        applyTcpParams(tcpConfiguration.encryptionKey)
        applyTcpAddress(tcpConfiguration.secret)
    }

    private fun applyTcpAddress(secret: String) {
        platform.logDebug(secret)
    }
}
