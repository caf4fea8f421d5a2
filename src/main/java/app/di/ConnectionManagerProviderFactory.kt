package app.di

import app.session.SessionConnection
import app.tcp.core.ConnectionManagerProvider
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences

/**
 * Builds a ConnectionManagerProvider bound to a specifically tagged session connection.
 */
internal class ConnectionManagerProviderFactory : Function1<ProviderScope, ConnectionManagerProvider> {
    override fun invoke(scope: ProviderScope): ConnectionManagerProvider {
        val ioDispatcher = AppModule.getIoDispatcher(scope)
        val sessionConnectionKey = TypeKey(TypeReferences.typeOf(SessionConnectionTypeToken3().type()), SessionConnection::class.java)
        // The "driver" argument, unlike the null used elsewhere, picks a separately selected
        // binding. Changing it changes which connection the manager wraps.
        val sessionConnection = scope.di().instance(sessionConnectionKey, "driver")
        return ConnectionManagerProvider(
            ioDispatcher = ioDispatcher,
            connection = sessionConnection
        )
    }
}
