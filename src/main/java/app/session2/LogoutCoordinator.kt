/*
 * Performs logout with three calls in this order: it passes ListenerCallback.Clear to the first
 * listener holder, registers the session connection with the session manager provider, then sets
 * the config-aware component as the second holder's listener.
 */
package app.session2

import app.domain.ListenerCallback
import app.platform.ListenerHolder
import app.session.SessionConnection
import app.session.SessionManagerProvider
import app.ui.callbacks.ListenerHolder as ClientListenerHolder
import app.ui.callbacks.ConfigAwareComponent

class LogoutCoordinator(
    private val appServiceProvider: ListenerHolder,
    private val connectionManagerProvider: SessionManagerProvider,
    private val connectionManager: SessionConnection,
    private val backgroundProvider: ClientListenerHolder,
    private val backgroundSubscriber: ConfigAwareComponent,
) {
    fun logout() {
        appServiceProvider.setListener(ListenerCallback.Clear)
        connectionManagerProvider.register(connectionManager)
        backgroundProvider.setListener(backgroundSubscriber)
    }
}
