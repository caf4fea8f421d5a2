/*
 * TCP connection settings: endpoint, secret, an encryption key with IV and expiry, reconnection
 * timeouts and a retry limit.
 */
package app.tcp

data class TcpConfiguration(
    val endpoint: String,
    val secret: String,
    val encryptionKey: EncryptionKey,
    val reconnectionTimeoutMs: Long,
    val maxReconnectionTimeoutMs: Long,
    val maxRetryCount: Int
) {

    data class EncryptionKey(
        val key: String,
        val iv: String,
        val expiresIn: Int
    )

}
