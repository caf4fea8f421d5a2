package vk

import app.session.BaseSessionConnection
import driver.data.DriverDataSource

/**
 * Sends a carrier's text to the dispatcher over the TCP session. Returns false, sending nothing,
 * when the session is not connected.
 */
class SendMessageToDispatcherUseCase(
    private val connectionManagerProvider: BaseSessionConnection,
    private val driverDataSource: DriverDataSource,
) {
    fun execute(message: String): Boolean {
        if (!connectionManagerProvider.isConnected()) return false
        driverDataSource.sendTextMessage(message)
        return true
    }

    fun send(message: String): Boolean = execute(message)
}
