/*
 * Wires up startup listeners in a single call. initialize sets the default callback on the
 * listener holder, registers the session connection with its manager provider, and then attaches
 * the config-aware component as the background provider's listener.
 */
package app.startup

import callbacks.BackgroundProvider
import app.ui.callbacks.ConfigAwareComponent
import app.domain.ListenerCallback
import app.platform.ListenerHolder
import app.session.SessionManagerProvider
import app.session.SessionConnection

class AppStartup(
    private val appServiceProvider: ListenerHolder,
    private val connectionManagerProvider: SessionManagerProvider,
    private val connectionManager: SessionConnection,
    private val backgroundProvider: BackgroundProvider,
    private val backgroundSubscriber: ConfigAwareComponent
) {
    fun initialize() {
        appServiceProvider.setListener(ListenerCallback.Default)

        connectionManagerProvider.register(connectionManager)
        backgroundProvider.setListener(backgroundSubscriber)
    }
}
