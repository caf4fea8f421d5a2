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

    override fun connect() = connection.connect()

    override fun disconnect() = connection.disconnect()

    override fun getConnectionStatus(): StateFlow<Boolean> = connection.getConnectionStatus()

    override fun isConnected(): Boolean = connection.isConnected

    override fun getLoginEvents(): Flow<LoginType> = connection.getLoginEvents()

    override fun getDisconnectReasons(): Flow<SessionTerminationReason> = connection.getDisconnectReasons()
}
