package app.session

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the session connection the app works with now. The driver and courier modes register
 * their own connection when the app switches between them (LogoutCoordinator, AppStartup).
 * The DI passes ioDispatcher too; registering needs no dispatcher.
 */
class SessionManagerProvider(
    @Suppress("UNUSED_PARAMETER") ioDispatcher: CoroutineDispatcher,
    connection: SessionConnection,
) {
    var connection: SessionConnection = connection
        private set

    fun register(connection: SessionConnection) {
        this.connection = connection
    }
}
