/*
 * Applies a TCP configuration to two static components. The Base64 key and IV go to AesCipher with
 * their expiry, and the secret string goes to HmacSigner.
 */
package app.usecase2

import android.util.Base64
import app.tcp.TcpConfiguration
import app.util.DevicePlatform
import net.AesCipher
import net.HmacSigner

class TcpConfigurationSender(
    private val platform: DevicePlatform
) {
    private fun applyTcpParams(key: TcpConfiguration.EncryptionKey) {
        // Base64.decode throws IllegalArgumentException on malformed input. The call then stops
        // before the secret is set.
        AesCipher.setKeys(Base64.decode(key.key, Base64.DEFAULT), Base64.decode(key.iv, Base64.DEFAULT), key.expiresIn)
    }

    fun configure(tcpConfiguration: TcpConfiguration) {
        // The packet cipher's keys are set before the signing secret.
        applyTcpParams(tcpConfiguration.encryptionKey)
        applyTcpAddress(tcpConfiguration.secret)
    }

    private fun applyTcpAddress(secret: String) {
        // The secret is passed on unchanged, without decoding.
        HmacSigner.setSecret(secret)
    }
}
