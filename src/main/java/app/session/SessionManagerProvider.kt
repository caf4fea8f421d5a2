package app.session

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the session connection the app works with now. The driver and courier modes register
 * their own connection when the app switches between them (LogoutCoordinator, AppStartup).
 * The DI passes ioDispatcher too; registering needs no dispatcher. As the container's
 * BaseSessionConnection it forwards to the connection registered now.
 */
class SessionManagerProvider(
    @Suppress("UNUSED_PARAMETER") ioDispatcher: CoroutineDispatcher,
    connection: SessionConnection,
) : BaseSessionConnection {
    var connection: SessionConnection = connection
        private set

    fun register(connection: SessionConnection) {
        this.connection = connection
    }

    /**
     * Starts the registered connection's session: the handshake's collectors (those of an earlier
     * start cleared first), then the connection to the address of the TCP configuration.
     */
    override fun connect() {
        connection.startSession()
        connection.subscribeOnTcpEvents()
        connection.startTcpCommunication()
    }

    override fun disconnect() {
        connection.stopTcpCommunication()
        connection.startSession()
    }

    override fun getConnectionStatus(): StateFlow<Boolean> = connection.getConnectionStatus()

    override fun isConnected(): Boolean = connection.isConnected

    override fun getLoginEvents(): Flow<LoginType> = connection.getLoginEvents()

    override fun getDisconnectReasons(): Flow<SessionTerminationReason> = connection.getDisconnectReasons()
}
