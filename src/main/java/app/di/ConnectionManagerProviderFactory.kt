/*
 * Constructs a new SessionManagerProvider from the value AppModule.getIoDispatcher returns for
 * this scope and a SessionConnection resolved with the key built from SessionConnectionTypeToken3.
 */
package app.di

import app.session.SessionConnection
import app.session.SessionManagerProvider
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences

/**
 * Builds a SessionManagerProvider bound to a specifically tagged session connection.
 */
internal class ConnectionManagerProviderFactory : Function1<ProviderScope, SessionManagerProvider> {
    override fun invoke(scope: ProviderScope): SessionManagerProvider {
        val ioDispatcher = AppModule.getIoDispatcher(scope)
        val sessionConnectionKey = TypeKey(TypeReferences.typeOf(SessionConnectionTypeToken3().type()), SessionConnection::class.java)
        // This lookup passes "driver" rather than null as the second argument of instance.
        val sessionConnection = scope.di().instance(sessionConnectionKey, "driver")
        return SessionManagerProvider(
            ioDispatcher = ioDispatcher,
            connection = sessionConnection
        )
    }
}
