package app.di

import app.session.BaseSessionConnection
import injection.ProviderScope
import typetokens.TypeKey
import typetokens.TypeReferences
import app.session.SessionManagerProvider

/**
 * Exposes the resolved BaseSessionConnection under the SessionManagerProvider interface and
 * builds no new object.
 */
internal class ConnectionManagerInterfaceProvider : Function1<ProviderScope, SessionManagerProvider> {
    override fun invoke(scope: ProviderScope): SessionManagerProvider {
        val sessionConnectionKey = TypeKey(TypeReferences.typeOf(BaseSessionConnectionTypeToken3().type()), BaseSessionConnection::class.java)
        // The binding is looked up as BaseSessionConnection and then cast to the interface. The
        // object the binding yields must implement SessionManagerProvider, or resolution
        // throws ClassCastException.
        val sessionConnection = scope.di().instance(sessionConnectionKey, null)
        return sessionConnection as SessionManagerProvider
    }
}
