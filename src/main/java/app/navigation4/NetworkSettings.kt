/*
 * Groups a server address and port with reconnection timeout and retry limits.
 */
package app.navigation4

data class NetworkSettings(
    val ipAddress: IpAddress,
    val reconnectionTimeout: Long,
    val maxReconnectionTimeout: Long,
    val maxRetryCount: Int,
) {
    data class IpAddress(
        val ipAddress: String,
        val port: Int,
    )

}
